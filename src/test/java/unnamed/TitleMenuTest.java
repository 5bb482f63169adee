/*
 * Checks the title menu's options overlay and the settings it stores. The state helper finds a
 * toggle in the options layer by its class and returns its tile index, which the tests read as 0
 * for on and 1 for off. The first test turns Music and Tip off, toggles Music on and off again to
 * hear MusicOp start and stop, shows that a tap on the backdrop keeps the overlay open and that OK
 * closes it, then goes to Story and back to see the toggles and the Config values kept. The second
 * test calls onKeyDown on the menu directly: Back closes an open overlay and returns true, and
 * with nothing open it returns false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.yodawnla.lib.YoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The title menu, its options overlay and the stored settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TitleMenuTest {
	private static MenuScene menu(Play play) {
		return (MenuScene) play.activity.getScene("TitleScene");
	}

	/**
	 * The options layer's touch areas are searched even while the overlay is closed, and the first
	 * area of the given class counts. If no area matches, an AssertionError naming the class fails
	 * the test at once instead of returning a default.
	 */
	private static int state(MenuScene menu, Class<?> toggle) {
		for (Drawable area : menu.optionsLayer.mTouchAreas) {
			if (toggle.isInstance(area)) {
				return ((ClickableSprite) area).getCurrentTileIndex();
			}
		}
		throw new AssertionError(toggle);
	}

	@Test
	public void optionsStoreMusicAndTipOffAndTitleShowsThemOnReturn() throws Exception {
		Play.newProcess();
		Play play = Play.toTitle();
		MenuScene menu = menu(play);
		assertEquals(0, state(menu, MusicToggle.class));
		// Look is off by default and reads 1, so Music's 0 above means Music starts on.
		assertEquals(1, state(menu, LookToggle.class)); // Look is off by default
		play.tap(720, 390); // Option
		assertSame(menu.optionsLayer, menu.sceneNodes.mChild);
		play.tap(80, 110); // Music
		play.tap(80, 230); // Tip
		assertFalse(YoActivity.getInstance().getMusic("MusicOp").isPlaying());
		play.tap(80, 110); // Music on again: the title's track plays
		assertTrue(YoActivity.getInstance().getMusic("MusicOp").isPlaying());
		play.tap(80, 110); // and off
		play.tap(600, 200); // the backdrop swallows the tap
		assertSame(menu.optionsLayer, menu.sceneNodes.mChild);
		play.tap(400, 430); // OK
		assertNull(menu.sceneNodes.mChild);
		play.tap(200, 390); // Story
		assertEquals("StoryModScene", play.scene());
		play.key(KeyEvent.KEYCODE_BACK);
		assertEquals("TitleScene", play.scene());
		// After a trip to Story and back, both toggles still show 1, the off state set in the
		// overlay.
		assertEquals(1, state(menu, MusicToggle.class));
		assertEquals(1, state(menu, TipToggle.class));
		SaveFile config = SaveFileManager.getInstance().getFile("Config");
		// The two settings are stored in different forms: Music as "false" and Tip as "0".
		assertEquals("false", config.getString("Music"));
		assertEquals("0", config.getString("Tip"));
		play.tap(560, 390); // Quick
		assertEquals("QuickModScene", play.scene());
	}

	@Test
	public void backKeyClosesTheOverlayAndOtherwiseIsLeftToTheActivity() throws Exception {
		Play.newProcess();
		Play play = Play.toTitle();
		MenuScene menu = menu(play);
		Sound click = YoActivity.getInstance().getSound("SeClick");
		play.tap(720, 390);
		// The click count is read after the Option tap, so only the clicks made during the two
		// back presses are counted.
		int clicks = click.playCount;
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertNull(menu.sceneNodes.mChild);
		// With the overlay already closed, the menu returns false, leaving Back to the activity.
		assertFalse(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(clicks + 2, click.playCount);
	}
}
