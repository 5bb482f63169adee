/*
 * Rule tests on hand-made boards. Each test starts story day 01 through Play, then load rebuilds
 * CellManager, PlayerManager and TurnManager from XML strings the way onEnter does, so later moves
 * and endTurn calls act on the new board. move stands in for a drag by calling the same cell
 * methods directly, and GameScene.endTurn plays every computer turn before returning to the human.
 * After each test the title scene is entered, which clears those singletons for the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.InputSource;

/**
 * The rules on small maps of our own (gid 1/2/3 = player 0/1/2, 7 = nobody's, 0 = no cell;
 * objects 10 house, 15/16/17 villager level 1/2/3), loaded as GameScene.onEnter loads a map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameRulesTest {
	private Play play;
	private GameScene game;

	/** Title, Story, day 01: the story map with its players and the first turn. */
	@Before
	public void toGame() throws Exception {
		play = Play.toFirstStoryGame();
		// toFirstStoryGame returns after its last tap; this waits up to 5 more seconds for
		// GameScene to be shown.
		play.waitFor("GameScene", 5000);
		game = (GameScene) play.activity.getScene("GameScene");
	}

	/** Leaves the game as the pause menu's title button does, which clears the shared managers. */
	@After
	public void leaveGame() {
		game.changeScene("TitleScene");
		play.waitFor("TitleScene", 3000);
	}

	@Test
	public void storyMapStartsWithHumanFirst() {
		PlayerManager pm = PlayerManager.getInstance();
		assertEquals("GameScene", play.scene());
		assertTrue(game.sceneReady);
		assertEquals(2, pm.getPlayerCount());
		assertFalse(pm.getPlayer(0).ai);
		assertTrue(pm.getPlayer(1).ai);
		assertSame(pm.getPlayer(0), TurnManager.getInstance().getCurrentPlayer());
		// map/1.xml: the human's house on (2,2) and villager on (3,1), the computer's house on (9,7)
		assertSame(cell(2, 2).getCellGroup().house, cell(2, 2).getObject());
		assertSame(pm.getPlayer(0), cell(2, 2).getCellGroup().player);
		assertSame(pm.getPlayer(1), cell(9, 7).getCellGroup().player);
		assertSame(cell(9, 7).getCellGroup().house, cell(9, 7).getObject());
		assertTrue(((Villager) cell(3, 1).getObject()).isIdle());
	}

	@Test
	public void mergeThenCaptureSplitsEnemyGroup() throws Exception {
		// The board is 4 by 4. The human's level-1 villagers on (1,0) and (1,1) merge into one
		// level-2 villager, which then takes the computer's (2,1), a level-1 cell holding a
		// villager. That cuts the computer's land into (2,0)-(3,0), which keeps its house, and
		// (2,2)-(2,3), which is given a new one.
		load(1, 3, "1 1 2 2/7 1 2 7/7 7 2 7/7 7 2 7", "10 15 10 0/0 15 15 0/0 0 0 0/0 0 0 0");
		Player human = PlayerManager.getInstance().getPlayer(0), cpu = PlayerManager.getInstance().getPlayer(1);
		Villager v = move(1, 0, 1, 1);
		assertSame(v, cell(1, 1).getObject());
		assertEquals(2, v.getLevel());
		assertNull(cell(1, 0).getObject());
		// The merge leaves one villager in the human's list, not two.
		assertEquals(1, human.villagers.size());

		assertEquals(1, cell(2, 1).getLevel());
		move(1, 1, 2, 1);
		assertSame(v, cell(2, 1).getObject());
		assertEquals(0, cell(2, 1).getPlayerId());
		assertSame(cell(1, 1).getCellGroup(), cell(2, 1).getCellGroup());
		assertTrue(cpu.villagers.isEmpty());
		assertEquals(2, cpu.cellGroups.size());
		assertSame(cell(2, 0).getCellGroup(), cell(3, 0).getCellGroup());
		assertSame(cell(2, 2).getCellGroup(), cell(2, 3).getCellGroup());
		assertNotSame(cell(2, 0).getCellGroup(), cell(2, 2).getCellGroup());
		assertNotNull(cell(2, 2).getCellGroup().house);
		assertTrue(game.sceneReady);
	}

	@Test
	public void lastEnemyCellLostIsVictory() throws Exception {
		// A 3 by 3 board. Taking (2,1) with the level-2 villager leaves the computer only (2,0),
		// and its cellGroups list is then empty, which ends the game and clears sceneReady.
		load(1, 3, "1 1 2/7 1 2/7 7 7", "10 0 0/0 16 10/0 0 0");
		move(1, 1, 2, 1);
		assertTrue(PlayerManager.getInstance().getPlayer(1).cellGroups.isEmpty());
		assertFalse(game.sceneReady);
		assertTrue(play.describe().contains(play.activity.getString(com.yodawnla.hey.R.string.text_playerWin)));
	}

	@Test
	public void lastHumanCellLostIsDefeat() throws Exception {
		// player 1 (level 2) borders the human; player 2 sits on an island of its own
		load(2, 3, "1 7 0 0 3/1 2 7 0 3/7 2 7 0 0", "10 0 0 0 10/0 16 0 0 15/0 10 0 0 0");
		play.tap(90, 380); // End Turn: the group could still buy, so the reminder asks first
		assertSame(game.tipLayer, game.sceneNodes.mChild);
		play.tap(330, 225); // Yes: the computers play, and player 1 takes the human's last cell
		assertTrue(PlayerManager.getInstance().getPlayer(0).cellGroups.isEmpty());
		assertFalse(game.sceneReady);
		assertTrue(play.describe().contains(play.activity.getString(com.yodawnla.hey.R.string.text_playerDefeat)));
		play.tap(400, 430); // OK
		assertEquals("AdScene", play.scene());
	}

	@Test
	public void starvingGroupLeavesTombsThenTrees() throws Exception {
		load(1, 1, "1 1 0 2/1 1 0 2", "10 0 0 10/17 0 0 15");
		CellGroup group = cell(0, 0).getCellGroup();
		assertEquals(3, ((Villager) cell(0, 1).getObject()).getLevel());
		// With the stock at 0, one endTurn, which plays the computer and returns to the human,
		// leaves an object of type 512 on (0,1) and no villagers for the player. A second endTurn
		// leaves type 16 there.
		group.stock = 0;
		GameScene.endTurn(game);
		assertSame(PlayerManager.getInstance().getPlayer(0), TurnManager.getInstance().getCurrentPlayer());
		assertTrue(cell(0, 1).getObject().hasType(512));
		assertTrue(PlayerManager.getInstance().getPlayer(0).villagers.isEmpty());
		assertEquals(0, group.stock);
		GameScene.endTurn(game);
		assertTrue(cell(0, 1).getObject().hasType(16));
	}

	@Test
	public void computerTurnAtEachLevelChangesTheBoard() throws Exception {
		for (int level = 1; level <= 4; level++) {
			// The same 5 by 3 board is used for each level, passed to createPlayers as its third
			// argument. The computer owns x 3-4, with a level-1 villager on (3,0) and a level-2
			// villager on (3,1).
			load(1, level, "1 1 7 2 2/1 1 7 2 2/7 7 7 7 7", "10 0 0 15 10/0 0 0 16 0/0 0 0 0 0");
			cell(4, 1).putObject(TreeManager.getInstance().createObject());
			cell(4, 0).getCellGroup().stock = 40;
			// before and board() hold the owner and object of all 15 cells, so any buy, move or
			// capture counts as a change.
			String before = board();
			GameScene.endTurn(game);
			assertNotEquals("level " + level, before, board());
			assertSame(PlayerManager.getInstance().getPlayer(0), TurnManager.getInstance().getCurrentPlayer());
		}
	}

	/** What onEnter does around the parse, with our own map instead of an asset. */
	private void load(int computers, int level, String cells, String objects) throws Exception {
		CellManager.getInstance().clear();
		// sceneReady is false while the board is rebuilt and is set again only after startGame, so
		// the board is never marked ready while half built.
		game.sceneReady = false;
		PlayerManager.getInstance().createPlayers(1, computers, level);
		PlayerManager.getInstance().setCurrentPlayer(0);
		TurnManager.getInstance().setTurn(0);
		TurnManager.getInstance().reset();
		String[] rows = cells.split("/");
		// The width is the gid count of the first row: "1 1 2/7 1 2/7 7 7" gives width 3 and
		// height 3.
		String xml = "<map width=\"" + rows[0].split(" ").length + "\" height=\"" + rows.length + "\">"
				+ layer(cells) + layer(objects) + "</map>";
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), new MapXmlHandler(game));
		// setTurn(0) is called again after the parse and before startGame; GameEndTest.board keeps
		// the same order.
		TurnManager.getInstance().setTurn(0);
		PlayerManager.getInstance().startGame();
		game.sceneReady = true;
	}

	private static String layer(String gids) {
		StringBuilder s = new StringBuilder("<layer>");
		// Spaces and slashes both split, so the rows run on in one list, left to right and top to
		// bottom.
		for (String gid : gids.split("[ /]")) {
			s.append("<tile gid=\"").append(gid).append("\"/>");
		}
		return s.append("</layer>").toString();
	}

	private static GridCell cell(int x, int y) {
		return CellManager.getInstance().getCellAt(x, y);
	}

	/** The human drags the villager on (x1,y1) to (x2,y2), as GridCell's touch handler does. */
	private static Villager move(int x1, int y1, int x2, int y2) {
		GridCell from = cell(x1, y1);
		Villager v = (Villager) from.getObject();
		PlayerManager.getInstance().getCurrentPlayer().setCurrentCellGroup(from.getCellGroup());
		from.pickObject();
		v.setRememberedCell(from);
		cell(x2, y2).receiveVillager(v);
		return v;
	}

	/**
	 * Only the top-left 5 by 3 cells are read, the size of computerTurnAtEachLevel's board. Each
	 * cell gives its owner id, then type:level of its object, or - if it is empty.
	 */
	private static String board() {
		StringBuilder s = new StringBuilder();
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 5; x++) {
				CellObject o = cell(x, y).getObject();
				s.append(cell(x, y).getPlayerId()).append(o == null ? "-" : o.getType() + ":" + o.getLevel()).append(' ');
			}
		}
		return s.toString();
	}
}
