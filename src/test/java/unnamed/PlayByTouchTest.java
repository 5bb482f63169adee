/*
 * Touch tests on story day 01, run only through Play's screen gestures. Before each test the
 * human's group is selected by tapping (3,2), so the detail panel shows its food, income and
 * expense. onScreen turns a cell into screen points using the camera, and food reads the stock
 * back from the panel's text, so every check sees what a player would see.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yodawnla.lib.YoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A player on story day 01 selects a group, buys, drops, throws away and ends the turn by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayByTouchTest {
	private Play play;
	private GameScene game;

	@Before
	public void toGame() throws Exception {
		play = Play.toFirstStoryGame();
		game = (GameScene) play.activity.getScene("GameScene");
		tapCell(3, 2); // a cell of the human's group on map 1
	}

	/** Leaves the game, which clears the shared managers for the next test. */
	@After
	public void leaveGame() {
		game.changeScene("TitleScene");
		play.waitFor("TitleScene", 3000);
	}

	static GridCell cell(int x, int y) {
		return CellManager.getInstance().getCellAt(x, y);
	}

	/** Where the middle of the cell is on screen; dx is added in map units (a scroll to come). */
	static float[] onScreen(GridCell c, float dx) {
		ViewCamera camera = YoActivity.engine.getCamera();
		float zoom = camera.getZoomFactor();
		return new float[] {(c.getX() + c.getWidth() / 2 - camera.getCenterX() + dx) * zoom + 400,
				(c.getY() + c.getHeight() / 2 - camera.getCenterY()) * zoom + 240};
	}

	private void tapCell(int x, int y) {
		float[] p = onScreen(cell(x, y), 0);
		play.tap(p[0], p[1]);
	}

	/** The food stock the detail panel shows. */
	private int food() {
		String shown = play.describe();
		// The number after the last "Food, " in the description; if the panel does not show it,
		// parseInt throws.
		return Integer.parseInt(shown.replaceAll("(?s).*Food, (\\d+),.*", "$1"));
	}

	@Test
	public void boughtVillagerDroppedOnACellItCanTakeCapturesIt() {
		CellGroup group = cell(2, 2).getCellGroup();
		assertSame(group, PlayerManager.getInstance().getCurrentPlayer().currentCellGroup);
		assertTrue(play.describe().contains("Income, " + group.income + ", Expense, " + group.expense));
		int food = food();
		assertEquals(group.stock, food);
		GridCell target = cell(4, 2); // next to (3,2); nobody's, so a level-1 villager takes it
		assertTrue(target.getPlayerId() != 0 && target.getLevel() < 1);

		// The new villager starts off the map, so its first move scrolls the map 30 to the left.
		float[] p = onScreen(target, 30);
		play.drag(440, 430, p[0], p[1]); // from the villager on the Basic tab
		assertEquals(0, target.getPlayerId());
		assertSame(group, target.getCellGroup());
		assertTrue(target.getObject().hasType(4));
		// The bought villager costs 10 food, read from the panel before and after.
		assertEquals(food - 10, food());
		assertNull(game.sceneNodes.mChild); // no warning
		assertTrue(game.heyLabel.isVisible()); // the capture feedback, gone after a second
		play.waitMs(1200);
		assertFalse(game.heyLabel.isVisible());
	}

	@Test
	public void droppedOverTheTrashCanOrOffTheGroupItIsRefunded() {
		// The map's villager moves, then a bought one merges into it: the moved one goes back to
		// the factory and is the next villager bought.
		GridCell from = cell(3, 1), to = cell(3, 2);
		float[] p = onScreen(from, 0), q = onScreen(to, 0);
		// Moves the map's villager from (3,1) onto (3,2) of its own group.
		play.drag(p[0], p[1], q[0], q[1]);
		q = onScreen(to, 30);
		play.drag(440, 430, q[0], q[1]);
		// The bought villager merged with it, so the cell holds one level-2 villager.
		assertEquals(2, ((Villager) to.getObject()).getLevel());

		int food = food();
		// Dropped over the trash can at (760,440), the bought villager is refunded and food is as
		// before.
		play.drag(440, 430, 760, 440); // over the trash can
		assertEquals(food, food());
		assertNull(from.getObject()); // not back on the cell it once left
		assertNull(game.sceneNodes.mChild);

		// Dropped at (500,150), away from the group, it is refunded too and an OK dialog opens.
		play.drag(440, 430, 500, 150); // on a cell away from the group
		assertEquals(food, food());
		assertSame(game.dialogLayer, game.sceneNodes.mChild);
		play.tap(400, 230); // OK
		assertNull(game.sceneNodes.mChild);
	}

	@Test
	public void idleVillagerMovesOnceThenEndTurnHandsOverAndBack() {
		GridCell from = cell(3, 1), to = cell(4, 1); // the map's villager, and a cell next to it
		Villager v = (Villager) from.getObject();
		float[] p = onScreen(from, 0), q = onScreen(to, 0);
		play.drag(p[0], p[1], q[0], q[1]);
		assertSame(v, to.getObject());
		// The moved villager took the cell for player 0 and is no longer idle this turn.
		assertEquals(0, to.getPlayerId());
		assertFalse(v.isIdle());

		// Closing the panel and tapping (3,2) selects the group again before End Turn.
		play.tap(768, 330); // the detail panel's X, then the region again
		tapCell(3, 2);
		play.tap(90, 380); // End Turn: the group still has food to spend, so a reminder asks first
		assertSame(game.tipLayer, game.sceneNodes.mChild);
		assertTrue(play.describe().contains(play.activity.getString(com.yodawnla.hey.R.string.text_tip2)));
		play.tap(330, 225); // Yes: the computer plays its turn and the human's comes back
		assertNull(game.sceneNodes.mChild);
		assertEquals(1, game.turnCount);
		assertSame(PlayerManager.getInstance().getPlayer(0), TurnManager.getInstance().getCurrentPlayer());
		// One full round, with the computer's turn in between, makes the villager idle again and
		// turnCount 1.
		assertTrue(v.isIdle());
	}
}
