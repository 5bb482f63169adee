/*
 * Drives quick mode through taps on an 800 by 480 landscape screen under Robolectric, checking map
 * choice, player count, game start and buying maps with gold. A helper writes the gold into the
 * Save1 save file, taps Quick on the title and pages right twice, so each test starts on page 3 of
 * the map selector. The first test marks q13.xml as bought, picks it, sets three players and
 * starts a game with one human and the rest AI. The second test starts with 150 gold, buys q13.xml
 * for 100, then fails to buy q14.xml with the 50 that is left. Each test first calls
 * Play.newProcess and then Play.toTitle, and only then changes any save.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yodawnla.hey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Quick mode map choice, player counts, start and unlocking with gold. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class QuickModeTest {
	/**
	 * Gold is stored as a string before Quick is tapped. The asserts stop the calling test early
	 * if the title did not open QuickModScene, or if the two right-arrow taps did not leave
	 * pageState at 3.
	 */
	private static MapSelectScene toQuickPage3(Play play, String gold) {
		SaveFileManager.getInstance().getFile("Save1").setAndSave("gold", gold);
		play.tap(560, 390); // Quick on the title
		assertEquals("QuickModScene", play.scene());
		play.tap(730, 70); // right arrow twice
		play.tap(730, 70);
		MapSelectScene quick = (MapSelectScene) play.activity.getScene("QuickModScene");
		assertEquals(3, quick.pageState);
		return quick;
	}

	@Test
	public void mapOnPageThreeStartsWithThreePlayers() throws Exception {
		Play.newProcess();
		Play play = Play.toTitle();
		// The value "1" under a map's file name is what a successful Buy writes (see the second
		// test), so the map counts as bought here and a gold of "0" cannot stop the start.
		SaveFileManager.getInstance().getFile("Save1").setAndSave("q13.xml", "1");
		MapSelectScene quick = toQuickPage3(play, "0");
		play.tap(510, 100); // the third map of page 3
		assertEquals("q13.xml", quick.saveFileName);
		assertFalse(quick.lockIcon.isVisible());
		// Traced through the two taps, the count goes 6, then 2 after the wrap, then 3, which is
		// the player count the game is checked for after Start.
		play.tap(80, 180); // players: 6 wraps to 2
		play.tap(80, 180);
		assertEquals("3", quick.totalPlayersText.getText());
		play.tap(520, 430); // Start
		assertEquals("GameScene", play.scene());
		GameScene game = (GameScene) play.activity.getScene("GameScene");
		// mapName is read by reflection through StoryModeTest.field. gameMode 1 marks quick play
		// here, while a story start gives 0.
		assertEquals("q13.xml", StoryModeTest.field(game, "mapName"));
		assertEquals(1, game.gameMode);
		assertEquals(3, PlayerManager.getInstance().getPlayerCount());
		// Player 0 is the human and the others are AI; index 2 is the last of the three players.
		assertFalse(PlayerManager.getInstance().getPlayer(0).ai);
		assertTrue(PlayerManager.getInstance().getPlayer(2).ai);
	}

	@Test
	public void goldUnlocksAMapOnlyWhenThereIsEnough() throws Exception {
		Play.newProcess();
		Play play = Play.toTitle();
		// 150 gold is enough for one map at the price of 100 that the next lines show (150 - 100 =
		// 50), but not for two.
		MapSelectScene quick = toQuickPage3(play, "150");
		SaveFile save = SaveFileManager.getInstance().getFile("Save1");
		play.tap(510, 100); // map 13, locked
		assertTrue(quick.lockIcon.isVisible());
		play.tap(520, 430); // Start opens the popup
		// An open popup is the scene's single child node, so the test compares that child with the
		// popup by identity, and a null child means the popup has closed.
		assertSame(quick.unlockPopup, quick.sceneNodes.mChild);
		play.tap(300, 285); // Buy
		assertNull(quick.sceneNodes.mChild);
		assertFalse(quick.lockIcon.isVisible());
		assertEquals("50", save.getString("gold"));
		assertEquals("1", save.getString("q13.xml"));

		play.tap(585, 60); // map 14, locked
		play.tap(520, 430);
		play.tap(300, 285); // Buy with 50
		// With 50 gold, less than the 100 a map costs, Buy leaves the popup open and only swaps
		// its text. Gold, the lock and the save all stay unchanged.
		assertSame(quick.unlockPopup, quick.sceneNodes.mChild);
		assertEquals(play.activity.getString(R.string.text_noMoney), quick.unlockText.getText());
		assertTrue(quick.lockIcon.isVisible());
		assertEquals("50", save.getString("gold"));
		// A key that was never saved reads back as the string "null", not as a Java null.
		assertEquals("null", save.getString("q14.xml"));
		play.tap(460, 285); // Cancel
		assertNull(quick.sceneNodes.mChild);
		assertEquals("QuickModScene", play.scene());
	}
}
