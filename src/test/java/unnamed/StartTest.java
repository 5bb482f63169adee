/*
 * Launches the program without Play.newProcess and expects it to pass from ResourceLoader to
 * TitleScene within the 20000 limit given to waitFor. It then scans the touch areas registered on
 * the engine's current root scene for a Story, a Quick and an Option button, and checks that the
 * MusicOp track is playing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yodawnla.lib.YoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The program starts and reaches the title menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {
	@Test
	public void launchEndsOnTitleWithItsButtons() {
		Play play = new Play();
		assertEquals("ResourceLoader", play.scene());
		play.waitFor("TitleScene", 20000);
		assertEquals("TitleScene", play.scene());
		// YoActivity.engine.getScene returns whichever root scene the engine currently shows,
		// which is the title after the wait above.
		RootScene title = YoActivity.engine.getScene();
		// The flags are OR-ed over all touch areas, so neither the order of the areas nor any
		// extra areas affect the result.
		boolean story = false, quick = false, option = false;
		for (Drawable area : title.mTouchAreas) {
			story |= area instanceof StoryButton;
			quick |= area instanceof QuickButton;
			option |= area instanceof TitleOptionButton;
		}
		assertTrue(story && quick && option);
		assertTrue(YoActivity.getInstance().getMusic("MusicOp").isPlaying());
	}
}
