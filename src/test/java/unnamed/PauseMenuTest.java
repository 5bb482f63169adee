/*
 * Pause-menu tests on story day 01: the menu opened by the Menu and Back keys, the Tips toggle
 * saved to Config, paging through help, then Resume, Restart, Stages and Title. Taps use 800 by
 * 480 screen points from Play.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pause menu of a game on story day 01, its toggles and help pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PauseMenuTest {
	private Play play;
	private GameScene game;

	@Before
	public void toGame() throws Exception {
		play = Play.toFirstStoryGame();
		game = (GameScene) play.activity.getScene("GameScene");
	}

	/** The help page shown, counted from 1. */
	private int page() {
		// 0 means no page is visible; the assert inside fails the test if two pages show at once.
		int shown = 0;
		for (int i = 0; i < game.helpSprites.size(); i++) {
			if (((Button) game.helpSprites.get(i)).isVisible()) {
				assertEquals(0, shown);
				shown = i + 1;
			}
		}
		return shown;
	}

	@Test
	public void tipOffHelpPagesThenResume() {
		play.key(KeyEvent.KEYCODE_MENU);
		assertSame(game.menuLayer, game.sceneNodes.mChild);
		play.key(KeyEvent.KEYCODE_BACK); // the keys toggle it
		assertNull(game.sceneNodes.mChild);

		// Back opens the menu again so that Tips can be tapped.
		play.key(KeyEvent.KEYCODE_BACK);
		play.tap(185, 65); // Tips
		assertFalse(game.tipsEnabled);
		// The toggle is written to the Config save file right away, as "0".
		assertEquals("0", SaveFileManager.getInstance().getFile("Config").get("Tip"));

		play.tap(735, 65); // Help
		assertSame(game.helpLayer, game.sceneNodes.mChild);
		assertEquals(1, page());
		// Two taps from page 1 give page 3, and two taps back give page 1.
		play.tap(770, 240); // next
		play.tap(770, 240);
		assertEquals(3, page());
		play.tap(40, 240); // previous
		play.tap(40, 240);
		assertEquals(1, page());
		play.tap(400, 450); // a stray tap is taken by the layer
		assertSame(game.helpLayer, game.sceneNodes.mChild);
		play.tap(760, 40); // close: back to the menu
		assertSame(game.menuLayer, game.sceneNodes.mChild);

		play.tap(150, 210); // Resume
		assertNull(game.sceneNodes.mChild);
		assertFalse(game.menuOpen);
		assertTrue(play.describe().contains("End Turn"));
		// Resume keeps the Tips choice.
		assertFalse(game.tipsEnabled);
	}

	@Test
	public void restartStagesAndTitle() {
		play.tap(90, 380); // End Turn
		play.tap(330, 225); // Yes to the reminder
		assertEquals(1, game.turnCount);
		play.key(KeyEvent.KEYCODE_BACK);
		// Restart sets turnCount back to 0 and closes the menu, checked after half a second.
		play.tap(580, 210); // Restart: the same map from its first turn
		play.waitMs(500);
		assertEquals("GameScene", play.scene());
		assertEquals(0, game.turnCount);
		assertNull(game.sceneNodes.mChild);
		assertTrue(play.describe().contains("End Turn"));

		play.key(KeyEvent.KEYCODE_BACK);
		play.tap(150, 360); // Stages
		assertEquals("StoryModScene", play.scene());

		// Starting day 01 from the story map again opens the game with no layer left over from the
		// menu.
		play.tap(245, 170); // day 01 again, then Title from its menu
		assertNull(game.sceneNodes.mChild);
		play.key(KeyEvent.KEYCODE_BACK);
		play.tap(580, 360);
		assertEquals("TitleScene", play.scene());
	}
}
