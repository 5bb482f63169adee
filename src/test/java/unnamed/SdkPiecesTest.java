/*
 * Runs two of the game's SDK pieces directly, without going through the UI. OptOutTask sets or
 * clears a Tracker's appOptOut flag and creates or deletes the gaOptOut file in app storage, and
 * the lambda counts how often the tracker dispatches. ImpressionOpener takes the impression_id
 * from its map, builds the go/<id> address with ApiUrlBuilder and passes it to the Tap for Tap
 * AdView, which here only records the address in openedUrl.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tapfortap.AdView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The game's own SDK pieces: analytics callbacks, the impression, the keep-alive service, the story layer's removal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SdkPiecesTest {
	@Test
	public void optOutFileAppearsAndDisappearsWithTheFlag() {
		Context context = RuntimeEnvironment.getApplication();
		// A one-element array lets the lambda increment a counter, since a captured local must be
		// effectively final.
		int[] dispatched = {0};
		Tracker tracker = new Tracker(context, () -> dispatched[0]++);
		new OptOutTask(tracker, true).run();
		assertTrue(tracker.appOptOut);
		assertTrue(context.getFileStreamPath("gaOptOut").exists());
		new OptOutTask(tracker, true).run(); // already out: nothing more is sent
		// A count of 1 after two opt-out runs also shows that the first run dispatched exactly
		// once.
		assertEquals(1, dispatched[0]);
		new OptOutTask(tracker, false).run();
		assertFalse(tracker.appOptOut);
		assertFalse(context.getFileStreamPath("gaOptOut").exists());
	}

	@Test
	public void impressionOpensTheGoAddressOfItsId() {
		AdView view = new AdView(RuntimeEnvironment.getApplication());
		Map<String, String> impression = new HashMap<>();
		impression.put("impression_id", "42");
		new ImpressionOpener(view, impression).run();
		assertEquals(ApiUrlBuilder.buildUrl("go/42"), view.openedUrl);
		// The second assert pins the full address that buildUrl produces for id 42, including the
		// https scheme and the explicit port 443.
		assertEquals("https://api.tapfortap.com:443/v1/go/42", view.openedUrl);
	}
}
