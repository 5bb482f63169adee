package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import com.yodawnla.lib.YoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Base for scenes. Each constructor builds an empty Scene and takes the engine, camera, screen
 * size and save manager from the activity.
 */
public abstract class BaseScene {
	public Scene sceneNodes;
	protected YoActivity activity;
	protected GameEngine engine;
	protected Camera camera;
	protected final int screenWidth;
	protected final int screenHeight;
	protected SaveFileManager saveManager;
	protected String sceneName;
	private ArrayList pendingEntities;

	public BaseScene() {
		sceneNodes = new Scene();
		pendingEntities = new ArrayList();
		new ArrayList();
		new HashMap();
		activity = YoActivity.getInstance();
		engine = activity.getEngine();
		camera = YoActivity.getCamera();
		screenWidth = activity.getScreenWidth();
		screenHeight = activity.getScreenHeight();
		saveManager = activity.getSaveFileManager();
		// sceneName is the simple class name, so "a.b.MenuScene" becomes "MenuScene". A name with
		// no dot after its first character is kept whole.
		sceneName = getClass().getName();
		if (sceneName.lastIndexOf('.') > 0) {
			sceneName = sceneName.substring(sceneName.lastIndexOf('.') + 1);
		}
	}

	/**
	 * Same as the no-argument constructor, but reads from the given activity instead of the shared
	 * instance. The camera still comes from YoActivity.getCamera().
	 */
	public BaseScene(YoActivity activity) {
		sceneNodes = new Scene();
		pendingEntities = new ArrayList();
		new ArrayList();
		new HashMap();
		this.activity = activity;
		engine = this.activity.getEngine();
		camera = YoActivity.getCamera();
		screenWidth = this.activity.getScreenWidth();
		screenHeight = this.activity.getScreenHeight();
		saveManager = this.activity.getSaveFileManager();
		sceneName = getClass().getName();
		if (sceneName.lastIndexOf('.') > 0) {
			sceneName = sceneName.substring(sceneName.lastIndexOf('.') + 1);
		}
	}

	public final ButtonTexture createTexture(String name, String filePath, int source) {
		ButtonTexture tex = activity.addRegionSprite(name, filePath, source);
		return tex;
	}

	public final IconTexture createTiledTexture(String name, String filePath, int sourceId, int type, int tiles) {
		IconTexture tex = activity.addTiledSprite(name, filePath, sourceId, type, tiles);
		return tex;
	}

	public final ButtonTexture loadFrameTexture(String name, String filePath, int source) {
		return createTexture(name, filePath, source);
	}

	public final IconTexture loadTiledTexture(String name, String filePath, int sourceId, int type, int tiles) {
		return createTiledTexture(name, filePath, sourceId, type, tiles);
	}

	// Takes the entity off the screen on the UI thread (detach, move away, hide).
	public final void removeEntity(Drawable entity) {
		activity.runOnUiThread(new SpriteHideTask(activity, entity));
	}

	// The size and loop arguments are ignored; fixed values are always passed on.
	public final void addText(String sound, int soundName, int numLoops) {
		activity.addDefaultText(sound, 24, -1);
	}

	public final void playSound(String name) {
		activity.playSound(name);
	}

	public final void playEffect(String name) {
		activity.playSound(name);
	}

	public final void setSoundEnabled(boolean value) {
		activity.setMusicEnabled(value);
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		return false;
	}

	public abstract void onLoad();

	public final boolean loadTextureSource(String name, String bundleName) {
		return activity.loadTextureSource(name, bundleName);
	}

	/**
	 * The resource text must be unstyled. getText returns a CharSequence, and only a String passes
	 * this cast.
	 */
	public final String getText2(int id) {
		return (String)activity.getResources().getText(id);
	}

	public final String getResString(int id) {
		return getText2(id);
	}

	public void onEnter() {
	}

	public final void setVolume(float zoomLevel) {
		activity.setSoundVolume(zoomLevel);
	}

	public final void showScene(String menuScene) {
		activity.showScene(menuScene);
	}

	public final void playMusic(String name) {
		activity.playMusic(name);
	}

	public final void setMusicEnabled(boolean value) {
		activity.setSoundEnabled(value);
	}

	public void onExit() {
	}

	/**
	 * An unknown scene name only logs an error. onExit, the loading screen and the switch happen
	 * only when the target exists.
	 */
	public final void changeScene(String sceneName) {
		BaseScene targetScene = activity.getScene(sceneName);
		if (targetScene != null) {
			onExit();
			// With splash enabled, the loading scene's nodes are on screen until the delayed swap
			// replaces them.
			if (activity.isSplashEnabled()) {
				engine.setScene(LoadingScene.peekInstance().sceneNodes);
			}

			activity.setScene(targetScene);
			// onEnter and the final engine swap run later on the UI thread through
			// SceneChangeTask.
			activity.runOnUiThread(new SceneChangeTask(this, targetScene));
		} else {
			Log.e("YoScene", "Scene [" + sceneName + "] does not exist");
		}

	}

	public final Music getTextureRegion(String name) {
		return activity.getMusic(name);
	}

	public final Music getMusic(String name) {
		return activity.getMusic(name);
	}

	public final Sound getSound(String name) {
		return activity.getSound(name);
	}

	public final Font getFont(String name) {
		return activity.getText(name);
	}

	public final void loadSound(String name) {
		activity.playMusic(name);
	}

	public final void unloadSound(String name) {
		activity.playSound(name);
	}

	public final YoActivity getActivity() {
		return activity;
	}

	public final void showToast(String texture) {
		activity.unloadTextureSource(texture);
	}

	public final AssetManager getAssets() {
		return activity.getAssets2();
	}

	public final ButtonTexture loadTexture(String name) {
		return activity.getSprite(name);
	}

	public final Camera getCamera() {
		return camera;
	}

	public final IconTexture loadTiledTexture(String name) {
		return activity.getTiledSprite(name);
	}

	public final IconTexture getTiledTexture(String name) {
		return loadTiledTexture(name);
	}

	public final void resetState() {
		activity.pauseAllMusic();
	}

	public final ButtonTexture loadBitmap(String name) {
		return activity.getSprite(name);
	}

	public final Font loadMusic(String name) {
		return activity.getText(name);
	}

	/**
	 * Loads every queued texture into the texture manager. The load sits in the loop's update
	 * clause, so it runs after each cast.
	 */
	public final void registerEntities() {
		Texture texture;
		for (Iterator iterator = pendingEntities.iterator(); iterator.hasNext(); 
				engine.getTextureManager().loadTexture(texture)) {
			texture = (Texture)iterator.next();
		}

	}

	public final GameEngine getEngine() {
		return activity.getEngine();
	}

	public final Vibrator getVibrator() {
		return (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public final Hud getAnimation(String name) {
		return activity.createHud(name);
	}

	public final void showHud(String txt) {
		if (txt == null) {
			activity.showHud("null");
			return;
		}

		activity.showHud(txt);
	}
}
