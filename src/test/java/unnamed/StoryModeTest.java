/*
 * Checks story mode: locks on the stage page, starting a stage, stepping through chapter pictures,
 * and the wrapping of help and stage pages. The first test begins with a fresh save where the book
 * and day 01 are open and day 02 is locked. It stores a win of 9 turns under 1.xml, goes back to
 * the title and in again, and expects day 02 to be open, "Day 9" to show, and day 02 to start
 * 2.xml in mode 0 with two players, the second one AI. The second test steps chapter 1 through
 * three frames, wraps the seven help pages both ways, and wraps the stage pages between 1 and 3.
 * The field helper here is also used by the other test classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Story mode pages, locks, stages and chapters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StoryModeTest {
	/**
	 * getDeclaredField looks only at the owner's own runtime class, not its superclasses, so a
	 * field declared higher up throws NoSuchFieldException. setAccessible lets private fields be
	 * read.
	 */
	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * The scene comes from the activity by name; the first test enters story mode again later and
	 * keeps asserting on the object fetched here the first time.
	 */
	private static StoryMapScene toStory(Play play) {
		play.tap(200, 390); // Story on the title
		assertEquals("StoryModScene", play.scene());
		return (StoryMapScene) play.activity.getScene("StoryModScene");
	}

	@Test
	public void winningDayOneOpensDayTwoWhichStartsItsMap() throws Exception {
		Play.newProcess();
		Play play = Play.toTitle();
		StoryMapScene story = toStory(play);
		assertFalse(story.lockOne.isVisible()); // the book
		assertFalse(story.lockTwo.isVisible()); // day 01
		assertTrue(story.lockThree.isVisible()); // day 02
		play.tap(380, 170); // locked day 02
		assertEquals("StoryModScene", play.scene());

		// GameScene records a story win as the turn count under the map name.
		SaveFileManager.getInstance().getFile("Save1").setAndSave("1.xml", "9");
		// Leaving for the title and entering again is what the test does before checking that day
		// 02 has opened.
		play.key(KeyEvent.KEYCODE_BACK);
		assertEquals("TitleScene", play.scene());
		toStory(play);
		assertFalse(story.lockThree.isVisible());
		// The 9 stored as the win's turn count appears in the scene's text as "Day 9".
		assertTrue(play.describe().contains("Day 9"));
		play.tap(380, 170); // day 02
		assertEquals("GameScene", play.scene());
		GameScene game = (GameScene) play.activity.getScene("GameScene");
		// A story stage number maps to the map file name: day 02 starts 2.xml, just as day 01's
		// win was stored under 1.xml.
		assertEquals("2.xml", field(game, "mapName"));
		assertEquals(0, game.gameMode);
		PlayerManager players = PlayerManager.getInstance();
		assertEquals(2, players.getPlayerCount());
		assertFalse(players.getPlayer(0).ai);
		assertTrue(players.getPlayer(1).ai);
	}

	@Test
	public void chapterStepsToItsLastFrameAndHelpAndPagesWrap() throws Exception {
		Play.newProcess();
		Play play = Play.toTitle();
		StoryMapScene story = toStory(play);
		play.tap(100, 170); // the book: chapter 1
		assertSame(story.storyHud, story.sceneNodes.mChild);
		// Chapter frames are 0-based tile indexes of one picture: two Next taps go from 0 to 2,
		// and frame 2 shows text_story3.
		assertEquals(0, story.storyPicture.getCurrentTileIndex());
		play.tap(400, 430); // Next
		play.tap(400, 430);
		assertEquals(2, story.storyPicture.getCurrentTileIndex());
		assertTrue(play.describe().contains(play.activity.getString(com.yodawnla.hey.R.string.text_story3)));
		// Frame 2 is chapter 1's last, so a third Next removes the HUD instead of going on to
		// frame 3.
		play.tap(400, 430); // the chapter's last frame closes it
		assertNull(story.sceneNodes.mChild);

		play.tap(710, 60); // Help
		assertSame(story.helpHud, story.sceneNodes.mChild);
		play.tap(30, 230); // back from page 1 wraps to page 7
		// helpPage is 0-based, so page 7 is index 6, and the seven pages run from 0 to 6.
		assertEquals(6, story.helpPage);
		assertTrue(((Drawable) story.helpSprites.get(6)).isVisible());
		// The right edge steps forward, so index 6 wraps around to 0.
		play.tap(760, 230);
		assertEquals(0, story.helpPage);
		play.tap(750, 40); // close
		assertNull(story.sceneNodes.mChild);

		play.tap(310, 400); // left arrow: page 1 -> 3
		// pageIndex is 1-based here, with pages from 1 to 3: left from 1 wraps to 3, and right
		// from 3 wraps back to 1.
		assertEquals(3, story.pageIndex);
		play.tap(450, 400); // right arrow: 3 -> 1
		assertEquals(1, story.pageIndex);
	}
}
