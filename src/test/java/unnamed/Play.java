/*
 * Test driver for HeyActivity under Robolectric. The constructor builds the activity, and waitMs
 * advances the main looper in 16 ms steps. tap, drag and key turn 800 by 480 points into events
 * dispatched to the activity, then wait so that scene changes settle. describe reads the engine's
 * scene tree to report what is on screen, and newProcess resets two singletons so that a test
 * starts like a fresh launch.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.yodawnla.hey.scene.HeyActivity;
import com.yodawnla.lib.YoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Runs HeyActivity as a player does: waits, taps, drags and keys at 800 x 480 screen coordinates. */
final class Play {
	final HeyActivity activity;

	Play() {
		// A device with an SD card and an id, as the save files expect.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A fixed ANDROID_ID, so every run reports the same device to the save code.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "5e4056e1e500da01");
		// setup() takes the activity through its start-up callbacks before it is used.
		activity = Robolectric.buildActivity(HeyActivity.class).setup().get();
	}

	/**
	 * Forgets the save files held in memory and the object factory bound to the last GameScene, as a
	 * new process would (SaveFileManager and CellObjectFactory are singletons).
	 */
	static void newProcess() throws Exception {
		for (Class<?> singleton : new Class<?>[] {SaveFileManager.class, CellObjectFactory.class}) {
			java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			// Null in each class's static instance field drops the object held there.
			instance.set(null, null);
		}
	}

	/** Starts the program and waits until the title menu is on screen. */
	static Play toTitle() {
		Play play = new Play();
		play.waitFor("TitleScene", 20000);
		return play;
	}

	/** A fresh start played to story day 01, which opens GameScene on map 1. */
	static Play toFirstStoryGame() throws Exception {
		newProcess();
		Play play = toTitle();
		play.tap(235, 395); // Story
		play.tap(245, 170); // day 01
		return play;
	}

	void waitMs(long ms) {
		// Steps of 16 ms, about one frame: waitMs(100) runs 7 steps, t = 0 to 96, and idles 112
		// ms.
		for (long t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			try {
				Thread.sleep(1); // real time for the loading task's background thread
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	void waitFor(String scene, long maxMs) {
		// Polls every 100 ms until the scene is shown or maxMs passes, then always waits 300 ms
		// more. It returns quietly on timeout, so callers check scene() themselves.
		for (long t = 0; t < maxMs && !scene.equals(scene()); t += 100) {
			waitMs(100);
		}
		waitMs(300);
	}

	String scene() {
		return activity.getShownSceneName();
	}

	private void touch(int action, float x, float y, long downTime) {
		View view = activity.getWindow().getDecorView();
		// Scaled from 800 by 480 to the view's pixels: with a view 1600 pixels wide, x 400 becomes
		// 800.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
				x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		// Down and up share one down time so that they form one gesture.
		touch(MotionEvent.ACTION_DOWN, x, y, down);
		waitMs(50);
		touch(MotionEvent.ACTION_UP, x, y, down);
		waitMs(400);
	}

	void drag(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x1, y1, down);
		// Eight moves 32 ms apart: from x 100 to x 300 they land at 125, 150 and so on up to 300.
		for (int i = 1; i <= 8; i++) {
			waitMs(32);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8, down);
		}
		touch(MotionEvent.ACTION_UP, x2, y2, down);
		waitMs(400);
	}

	void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		waitMs(400);
	}

	/** The scene on screen, its open layer and the texts shown on it. */
	String describe() {
		RootScene root = YoActivity.engine.getScene();
		List<String> texts = new ArrayList<>();
		if (root != null) {
			collect(root, texts);
			// Open layers are chained through mChild; each layer's texts follow a "|" mark.
			for (RootScene layer = root.mChild; layer != null; layer = layer.mChild) {
				texts.add("|");
				collect(layer, texts);
			}
			if (YoActivity.engine.getCamera().mHud != null) {
				texts.add("| hud:");
				collect(YoActivity.engine.getCamera().mHud, texts);
			}
		}
		return scene() + " " + texts;
	}

	private static void collect(Drawable node, List<String> texts) {
		// An invisible node hides its whole subtree, even its visible children.
		if (!node.mVisible) {
			return;
		}
		// Only NumberLabel text with at least one character is kept; newlines become spaces so the
		// report stays on one line.
		if (node instanceof NumberLabel && ((NumberLabel) node).getText().length() > 0) {
			texts.add(((NumberLabel) node).getText().replace('\n', ' '));
		}
		for (Drawable child : node.sortedChildren()) {
			collect(child, texts);
		}
	}

	File shot(String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The file is written into the target directory under the working directory, which must
		// exist for FileOutputStream to open it.
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
