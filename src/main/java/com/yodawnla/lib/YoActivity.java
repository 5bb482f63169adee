/*
 * Base activity shared by the game. onCreate creates the static engine and its fixed 800 x 480
 * camera, loads the "Config" and "Save1" files, stacks the game view under an ad view that starts
 * hidden, and registers two fonts. onResume and onPause start and stop the engine. Scenes, texture
 * regions, fonts, sounds, music and HUDs sit in name-keyed registries that subclasses and scenes
 * reach through getInstance(). Key presses go to the scene set by setScene, and touches go to the
 * engine, scaled to 800 x 480. onCreate must have run before any static getter or registry is
 * used.
 */
package com.yodawnla.lib;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdSize;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ShowAdTask;
import unnamed.HideAdTask;
import unnamed.BaseScene;
import unnamed.ButtonTexture;
import unnamed.Camera;
import unnamed.Font;
import unnamed.GameEngine;
import unnamed.GameView;
import unnamed.Hud;
import unnamed.IconTexture;
import unnamed.LoadingScene;
import unnamed.Music;
import unnamed.RootScene;
import unnamed.RotatedAdView;
import unnamed.SaveFileManager;
import unnamed.Sound;

/**
 * The program's base activity: owns the engine and its 800 x 480 camera, the view it draws on,
 * the save files and the registries of scenes, texture regions, fonts, sounds, music and HUDs.
 */
public class YoActivity extends Activity {
	/**
	 * Public and reassigned on every onCreate; subclasses such as HeyActivity use it right after
	 * super.onCreate.
	 */
	public static GameEngine engine;
	public static String androidId;
	/**
	 * The most recently created activity, returned by getInstance().
	 */
	private static YoActivity instance;
	private static Camera camera;

	/**
	 * Bound to the main looper, so post() runs its action on the UI thread whichever thread calls
	 * it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, BaseScene> scenes = new ConcurrentHashMap<>();
	/** pack name -> region id -> {name, src} from the pack's XML. */
	private final Map<String, Map<Integer, String[]>> texturePacks = new ConcurrentHashMap<>();
	private final Map<String, ButtonTexture> regions = new ConcurrentHashMap<>();
	private final Map<String, IconTexture> tiledRegions = new ConcurrentHashMap<>();
	private final Map<String, Font> fonts = new ConcurrentHashMap<>();
	private final Map<String, Sound> sounds = new ConcurrentHashMap<>();
	private final Map<String, Music> musics = new ConcurrentHashMap<>();
	private final Map<String, Hud> huds = new HashMap<>();
	private SaveFileManager saveFileManager;
	/**
	 * Receives key presses; setting it does not change what the engine draws.
	 */
	private BaseScene currentScene;
	private GameView gameView;
	private RotatedAdView adView;
	/**
	 * These three defaults are copied into each Sound by loadSound, and the setters push later
	 * changes to every loaded Sound.
	 */
	private boolean soundEnabled = true;
	private boolean musicEnabled = true;
	private String musicAsked; // the track the scenes last asked for
	private float soundVolume = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		camera = new Camera(0, 0, 800, 480);
		engine = new GameEngine(camera);

		// Both files are opened and loaded before initCurrentFile is called.
		saveFileManager = SaveFileManager.create("Hey");
		saveFileManager.openFile("Config").load();
		saveFileManager.openFile("Save1").load();
		saveFileManager.initCurrentFile();
		// MusicToggle stores "Music"; the title only shows it, so the start applies it.
		musicEnabled = soundEnabled = !saveFileManager.getFile("Config").getString("Music").equals("false");

		FrameLayout layout = new FrameLayout(this);
		gameView = new GameView(this, engine);
		layout.addView(gameView);
		// Stays invisible until setAdVisible(true).
		adView = new RotatedAdView(this, this, new AdSize(), "");
		adView.setVisibility(View.INVISIBLE);
		layout.addView(adView);
		setContentView(layout);

		// Registered here, before any scene loads, so scenes can look these fonts up by name.
		addFont("White20", 20, Color.WHITE);
		addFont("White24", 24, Color.WHITE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.start(gameView);
	}

	@Override
	protected void onPause() {
		// The engine is stopped before super.onPause runs.
		engine.stop();
		super.onPause();
	}

	public static YoActivity getInstance() {
		return instance;
	}

	public static Camera getCamera() {
		return camera;
	}

	public GameEngine getEngine() {
		return engine;
	}

	/**
	 * Fixed sizes that match the camera, whatever the device's screen is.
	 */
	public int getScreenWidth() {
		return 800;
	}

	public int getScreenHeight() {
		return 480;
	}

	public int getWidth() {
		return getScreenWidth();
	}

	public int getHeight() {
		return getScreenHeight();
	}

	public SaveFileManager getSaveFileManager() {
		return saveFileManager;
	}

	public boolean isSplashEnabled() {
		return true;
	}

	/** Runs the action on a later turn of the UI loop. */
	public void post(Runnable action) {
		handler.post(action);
	}

	// Scenes

	public void addScene(String name, BaseScene scene) {
		scenes.put(name, scene);
	}

	public BaseScene getScene(String name) {
		return scenes.get(name);
	}

	public void setScene(BaseScene scene) {
		currentScene = scene;
	}

	/** The registered name of the scene on screen (class name for unregistered ones). */
	public String getShownSceneName() {
		RootScene shown = engine.getScene();
		for (Map.Entry<String, BaseScene> entry : scenes.entrySet()) {
			if (entry.getValue().sceneNodes == shown) {
				return entry.getKey();
			}
		}
		if (currentScene != null && currentScene.sceneNodes == shown) {
			return currentScene.getClass().getSimpleName();
		}
		LoadingScene loading = LoadingScene.peekInstance();
		return loading != null && loading.sceneNodes == shown ? "LoadingScene" : null;
	}

	/** Builds a registered scene's nodes (ResourceLoader shows each scene once it is added). */
	public void loadScene(String name) {
		// The name must already be registered by addScene; an unknown name makes get return null
		// before onLoad is called.
		scenes.get(name).onLoad();
	}

	// Texture packs and regions

	/** Reads a pack's XML (textureregion elements with id, name and src). */
	public boolean loadTextureSource(String pack, String xmlPath) {
		// The new map replaces the pack's entry only after a full parse. Any exception (a missing
		// asset, bad XML or a non-numeric id) is logged, returns false and leaves the earlier
		// entry in place. When ids repeat, the later region wins.
		Map<Integer, String[]> regions = new ConcurrentHashMap<>();
		try (InputStream in = getAssets().open(xmlPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && parser.getName().equals("textureregion")) {
					regions.put(Integer.valueOf(parser.getAttributeValue(null, "id")),
							new String[] {parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "src")});
				}
			}
		} catch (Exception e) {
			Log.e("YoActivity", "texture pack " + xmlPath + ": " + e);
			return false;
		}
		texturePacks.put(pack, regions);
		return true;
	}

	public void unloadTextureSource(String pack) {
		texturePacks.remove(pack);
	}

	/**
	 * Returns null when the pack is not loaded or has no region with that id.
	 */
	private String sourceOf(String pack, int id) {
		Map<Integer, String[]> regions = texturePacks.get(pack);
		String[] region = regions == null ? null : regions.get(id);
		return region == null ? null : region[1];
	}

	/** src of the region with this name in any loaded pack, or null. */
	private String sourceOf(String name) {
		for (Map<Integer, String[]> regions : texturePacks.values()) {
			for (String[] region : regions.values()) {
				if (name.equals(region[0])) {
					return region[1];
				}
			}
		}
		return null;
	}

	public ButtonTexture addRegion(String pack, String name, int id) {
		// Replaces any region already registered under this name, including a placeholder made
		// earlier by getRegion.
		ButtonTexture region = new ButtonTexture(name, sourceOf(pack, id));
		regions.put(name, region);
		return region;
	}

	public IconTexture addTiledRegion(String pack, String name, int id, int cols, int rows) {
		IconTexture region = new IconTexture(name, sourceOf(pack, id), cols, rows);
		tiledRegions.put(name, region);
		return region;
	}

	/** A name never registered is taken from the packs by name (a blank placeholder if absent). */
	public ButtonTexture getRegion(String name) {
		ButtonTexture region = regions.get(name);
		if (region == null) {
			// The region is cached, so a pack loaded later does not change it; only addRegion
			// replaces it.
			region = new ButtonTexture(name, sourceOf(name));
			regions.put(name, region);
		}
		return region;
	}

	public IconTexture getTiledRegion(String name) {
		IconTexture region = tiledRegions.get(name);
		if (region == null) {
			// A region first asked for by name becomes one tile (1 column, 1 row).
			region = new IconTexture(name, sourceOf(name), 1, 1);
			tiledRegions.put(name, region);
		}
		return region;
	}

	// Fonts

	public void addFont(String name, int size, int color) {
		fonts.put(name, new Font(name, size, color));
	}

	public Font getFont(String name) {
		return fonts.get(name);
	}

	// Sounds and music: they keep their state and play nothing.

	public void loadSound(String name, String file) {
		Sound sound = new Sound(file);
		sound.enabled = soundEnabled;
		sound.volume = soundVolume;
		sounds.put(name, sound);
	}

	public Sound getSound(String name) {
		return sounds.get(name);
	}

	public void playSound(String name) {
		// The sound must have been loaded under this name, because get returns null for an unknown
		// one.
		sounds.get(name).play();
	}

	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
		for (Sound sound : sounds.values()) {
			sound.enabled = enabled;
		}
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
		for (Sound sound : sounds.values()) {
			sound.volume = volume;
		}
	}

	public void loadMusic(String name, String file) {
		musics.put(name, new Music(file));
	}

	public Music getMusic(String name) {
		return musics.get(name);
	}

	/** Plays one track, pausing the others; nothing plays while music is off, until it is switched on. */
	public void playMusic(String name) {
		// Recorded even while music is off, so setMusicEnabled(true) can start it later. For
		// example, with music off, playMusic("A") plays nothing, and setMusicEnabled(true) then
		// plays "A".
		musicAsked = name;
		if (musicEnabled) {
			pauseAllMusic();
			musics.get(name).play();
		}
	}

	public void pauseAllMusic() {
		for (Music music : musics.values()) {
			music.pause();
		}
	}

	public void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
		if (!enabled) {
			pauseAllMusic();
		} else if (musicAsked != null) {
			playMusic(musicAsked);
		}
	}

	// HUDs

	public Hud createHud(String name) {
		// Creates a HUD only once per name; later calls return the same instance.
		Hud hud = huds.get(name);
		if (hud == null) {
			hud = new Hud(camera);
			huds.put(name, hud);
		}
		return hud;
	}

	/**
	 * "null" (or any name never created) shows no HUD. A HUD that createHud did not make (the
	 * logo scene's loading bar) stays until its owner releases it.
	 */
	public void showHud(String name) {
		// The camera's HUD is replaced only when there is none or it came from createHud. For
		// example, with a registered HUD showing, showHud("null") sets the HUD to null.
		if (camera.getHUD() == null || huds.containsValue(camera.getHUD())) {
			camera.setHUD(huds.get(name));
		}
	}

	// Ads

	public void setAdVisible(boolean visible) {
		// View visibility is changed through runOnUiThread, so callers may be on the engine's
		// thread.
		runOnUiThread(visible ? new ShowAdTask(this) : new HideAdTask(this));
	}

	public static void showAd(YoActivity activity) {
		activity.adView.setVisibility(View.VISIBLE);
	}

	public static void hideAd(YoActivity activity) {
		activity.adView.setVisibility(View.INVISIBLE);
	}

	// Input

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A scene that returns false lets the Activity's default key handling run.
		if (currentScene != null && currentScene.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Touches no view took go to the engine, scaled from the view to 800 x 480. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Scales by the view's size. For example, a view 1600 px wide turns x = 800 into 400.
		return engine.onTouch(event.getActionMasked(), event.getX() * getScreenWidth() / gameView.getWidth(),
				event.getY() * getScreenHeight() / gameView.getHeight(), event.getDownTime());
	}
}
