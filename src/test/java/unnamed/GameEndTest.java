/*
 * Plays story day 01 through Play to a win: five turns ended by touch, then a planted board on
 * which one drag takes the computer's last cell. It checks the record and gold written to Save1,
 * then that two OK taps lead through AdScene, with the ad view shown, back to the story map. board
 * and onScreen work on the same singletons GameScene reads, so they are used only once the game
 * scene is open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.yodawnla.lib.YoActivity;

import java.io.StringReader;
import java.lang.reflect.Field;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.InputSource;

/** A story game won, its record and gold, and the ad scene back to the story. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameEndTest {
	/**
	 * Spaces and slashes both split, so "0 1/2 0" gives four tiles, rows left to right and top to
	 * bottom.
	 */
	private static String layer(String gids) {
		StringBuilder s = new StringBuilder("<layer>");
		for (String gid : gids.split("[ /]")) {
			s.append("<tile gid=\"").append(gid).append("\"/>");
		}
		return s.append("</layer>").toString();
	}

	/**
	 * Puts a board of our own in place of map 1's, as GameScene.onEnter builds one (gid 1/2 = player
	 * 0/1, 0 = no cell; objects 10 house, 16 villager of level 2).
	 */
	private static void board(GameScene game, String cells, String objects) throws Exception {
		CellManager.getInstance().clear();
		// One human and one computer at level 1, matching createPlayers(1, computers, level) in
		// GameRulesTest.load.
		PlayerManager.getInstance().createPlayers(1, 1, 1);
		PlayerManager.getInstance().setCurrentPlayer(0);
		TurnManager.getInstance().setTurn(0);
		TurnManager.getInstance().reset();
		// A 6 by 3 map, so each cells string must hold 18 gids.
		String xml = "<map width=\"6\" height=\"3\">" + layer(cells) + layer(objects) + "</map>";
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), new MapXmlHandler(game));
		TurnManager.getInstance().setTurn(0);
		PlayerManager.getInstance().startGame();
	}

	private static float[] onScreen(int x, int y) {
		return PlayByTouchTest.onScreen(CellManager.getInstance().getCellAt(x, y), 0);
	}

	private static boolean adShown(Play play) throws Exception {
		// adView is reached by reflection as a declared field of YoActivity; only its visibility
		// is checked.
		Field ad = YoActivity.class.getDeclaredField("adView");
		ad.setAccessible(true);
		return ((View) ad.get(play.activity)).getVisibility() == View.VISIBLE;
	}

	@Test
	public void storyWinInFiveTurnsStoresRecordAndGoldThenAdSceneBackToStory() throws Exception {
		Play play = Play.toFirstStoryGame();
		GameScene game = (GameScene) play.activity.getScene("GameScene");
		for (int turn = 1; turn <= 5; turn++) {
			play.tap(90, 380); // End Turn
			// The reminder comes only on some turns, so it is answered only when tipLayer is the
			// open layer.
			if (game.sceneNodes.mChild == game.tipLayer) {
				play.tap(330, 225); // Yes to the reminder
			}
			assertEquals(turn, game.turnCount);
		}

		// In turn 6 the human's level-2 villager on (4,2) takes (5,2), the computer's last cell
		// but its house.
		board(game, "0 0 0 0 0 0/0 0 0 1 1 2/0 0 0 1 1 2", "0 0 0 0 0 0/0 0 0 10 0 10/0 0 0 0 16 0");
		float[] from = onScreen(4, 2), to = onScreen(5, 2);
		play.drag(from[0], from[1], to[0], to[1]);
		assertTrue(play.describe().contains(play.activity.getString(com.yodawnla.hey.R.string.text_playerWin)));
		SaveFile save = SaveFileManager.getInstance().getFile("Save1");
		// The day's record sits under its map file name and holds the turn count, 5.
		assertEquals("5", save.get("1.xml"));
		assertEquals("10", save.get("gold")); // 15 - 5, on no gold before

		play.tap(400, 430); // OK
		assertEquals("AdScene", play.scene());
		assertTrue(adShown(play));
		play.tap(400, 430); // OK
		assertEquals("StoryModScene", play.scene());
		assertFalse(adShown(play));
		StoryMapScene story = (StoryMapScene) play.activity.getScene("StoryModScene");
		assertFalse(story.lockThree.isVisible()); // day 02 is open
		assertEquals("10", story.goldLabel.getText());
		assertTrue(play.describe().contains("Day 5"));
		play.tap(380, 170); // day 02 starts a fresh game, without the end layer
		assertEquals("GameScene", play.scene());
		assertNull(game.sceneNodes.mChild);
	}
}
