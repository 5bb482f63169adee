/*
 * Checks that settings in the Config save file and progress in Save1 outlive a restart made with
 * Play.newProcess, and that the current file on external storage does not hold its values as plain
 * text. The first test turns Music and Tip off in the options overlay, sets gold to 220 and buys
 * the first quick map. After the restart it expects Tip "0", silent title music, gold 120 and the
 * map still unlocked. The second test reads Hey.ifo as raw text, then after a restart reads the
 * decoded install marker through the private currentFile field and checks that markCleared adds a
 * second line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings and progress survive a restart; the current file is encrypted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SaveFilesTest {
	@Test
	public void musicTipAndGoldSurviveARestart() throws Exception {
		Play.newProcess();
		Play play = Play.toTitle();
		play.tap(720, 390); // Option
		play.tap(80, 110); // Music off
		play.tap(80, 230); // Tip off
		play.tap(400, 430); // OK
		SaveFileManager.getInstance().getFile("Save1").setAndSave("gold", "220");
		play.tap(560, 390); // Quick: map 1 is selected and locked
		play.tap(520, 430); // Start opens the unlock popup
		play.tap(300, 285); // Buy: 220 - 100

		// The restart sits in the middle of the test; every check after it goes through the new
		// Play object, so passing values must have been read back from storage.
		Play.newProcess();
		Play again = Play.toTitle();
		assertEquals("0", SaveFileManager.getInstance().getFile("Config").getString("Tip"));
		// The title music stays silent because Music was switched off and stored before the
		// restart (TitleMenuTest shows it is kept in Config as "false").
		assertFalse(again.activity.getMusic("MusicOp").isPlaying());
		again.tap(560, 390);
		MapSelectScene quick = (MapSelectScene) again.activity.getScene("QuickModScene");
		assertEquals("120", quick.goldText.getText());
		assertFalse(quick.lockIcon.isVisible()); // map 1 stays bought
	}

	@Test
	public void currentFileIsEncryptedAndReadBackWithItsKey() throws Exception {
		Play.newProcess();
		Play play = Play.toTitle();
		SaveFileManager.getInstance().getFile("Save1").setAndSave("6.xml", "4");
		play.tap(200, 390); // Story page 1 with day 6 won marks the install
		// The file lives under the external storage root at a fixed path, which the test opens
		// directly.
		File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.games/YoWallet/Hey.ifo");
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		assertFalse(text.isEmpty());
		// Neither the key "install" nor its value "true" shows up in the raw text, although after
		// the restart the same file decodes to install = true.
		assertFalse(text.contains("install"));
		assertFalse(text.contains("true"));

		Play.newProcess();
		Play.toTitle();
		// currentFile is private, so the reflection helper fetches it from the save manager
		// singleton.
		SaveFile current = (SaveFile) StoryModeTest.field(SaveFileManager.getInstance(), "currentFile");
		assertEquals("true", current.getString("install"));
		SaveFileManager.getInstance().markCleared();
		text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// trim keeps a leading or trailing newline from changing the line count, so the file must
		// hold exactly two lines, one for each marker.
		assertEquals(2, text.trim().split("\n").length); // both markers are kept
	}
}
