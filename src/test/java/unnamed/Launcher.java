/*
 * Drives the real program from the command line. Each whitespace-separated step is read as
 * name[:numbers] and forwarded to Play, and the scene description is printed after every step
 * except shot.
 */
package unnamed;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches HeyActivity and plays the steps of -Dsteps, e.g.
 * "wait:6000 tap:400,300 drag:100,100,300,200 back menu shot:title.png", printing the scene after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void run() throws Exception {
		Play play = new Play();
		System.out.println("start: " + play.describe());
		// Without -Dsteps the run only waits 6 seconds.
		for (String step : System.getProperty("steps", "wait:6000").trim().split("\\s+")) {
			// Split at the first colon only, so "tap:400,300" gives tap and the numbers 400 and
			// 300.
			String[] part = step.split(":", 2);
			String[] n = part.length > 1 ? part[1].split(",") : new String[0];
			switch (part[0]) {
			case "wait": play.waitMs(Long.parseLong(n[0])); break;
			case "tap": play.tap(Float.parseFloat(n[0]), Float.parseFloat(n[1])); break;
			case "drag": play.drag(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3])); break;
			case "back": play.key(KeyEvent.KEYCODE_BACK); break;
			case "menu": play.key(KeyEvent.KEYCODE_MENU); break;
			// continue skips the describe line; a bare "shot" with no name throws on part[1].
			case "shot": System.out.println("screenshot: " + play.shot(part[1]).getAbsolutePath()); continue;
			// Any other word stops the whole run.
			default: throw new IllegalArgumentException("unknown step " + step);
			}
			System.out.println(step + ": " + play.describe());
		}
	}
}
