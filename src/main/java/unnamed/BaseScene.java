/*
 * Abstract base for game scenes: each instance owns a Scene node tree and captures the activity,
 * engine, camera, screen size and save manager when it is built. Most methods forward to the
 * activity for textures, fonts, sounds, music and HUDs. Subclasses implement onLoad and may
 * override onEnter, onExit and onKeyDown. changeScene calls onExit on the outgoing scene, and a
 * UI-thread task later calls onEnter on the incoming one before the engine shows its nodes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import com.yodawnla.lib.YoActivity;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseScene {
	public Scene sceneNodes;
	protected YoActivity activity;
	protected GameEngine engine;
	protected Camera camera;
	protected final int screenWidth;
	protected final int screenHeight;
	protected SaveFileManager saveManager;
	protected String sceneName;
	/**
	 * Textures handed to the engine's texture manager by loadPendingTextures.
	 */
	private ArrayList pendingTextures;

	/**
	 * Relies on YoActivity.getInstance(), so the activity must exist before a scene is built.
	 * sceneName becomes the simple class name: for example, unnamed.LogoScene gives LogoScene, and
	 * a name with no dot is kept whole.
	 */
	public BaseScene() {
		sceneNodes = new Scene();
		pendingTextures = new ArrayList();
		activity = YoActivity.getInstance();
		engine = activity.getEngine();
		camera = YoActivity.getCamera();
		screenWidth = activity.getScreenWidth();
		screenHeight = activity.getScreenHeight();
		saveManager = activity.getSaveFileManager();
		sceneName = getClass().getName();
		if (sceneName.lastIndexOf('.') > 0) {
			sceneName = sceneName.substring(sceneName.lastIndexOf('.') + 1);
		}
	}

	/**
	 * Same setup as the no-argument constructor, but uses the given activity instead of the shared
	 * instance; the camera still comes from YoActivity.getCamera().
	 */
	public BaseScene(YoActivity activity) {
		sceneNodes = new Scene();
		pendingTextures = new ArrayList();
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

	public final ButtonTexture createTexture(String pack, String name, int id) {
		return activity.addRegion(pack, name, id);
	}

	public final IconTexture createTiledTexture(String pack, String name, int id, int cols, int rows) {
		return activity.addTiledRegion(pack, name, id, cols, rows);
	}

	public final ButtonTexture loadFrameTexture(String pack, String name, int id) {
		return createTexture(pack, name, id);
	}

	public final IconTexture loadTiledTexture(String pack, String name, int id, int cols, int rows) {
		return createTiledTexture(pack, name, id, cols, rows);
	}

	// Takes the entity off the screen on the UI thread (detach, move away, hide).
	public final void removeEntity(Drawable entity) {
		activity.runOnUiThread(new SpriteHideTask(activity, entity));
	}

	// The size and colour arguments are ignored; fixed values are always passed on.
	public final void addFont(String name, int size, int color) {
		activity.addFont(name, 24, Color.WHITE);
	}

	public final void playSound(String name) {
		activity.playSound(name);
	}

	/**
	 * Uses the same activity sound call as playSound.
	 */
	public final void playEffect(String name) {
		activity.playSound(name);
	}

	public final void setMusicEnabled(boolean value) {
		activity.setMusicEnabled(value);
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		return false;
	}

	public abstract void onLoad();

	public final boolean loadTextureSource(String pack, String xmlPath) {
		return activity.loadTextureSource(pack, xmlPath);
	}

	public final String getResString(int id) {
		return (String)activity.getResources().getText(id);
	}

	public void onEnter() {
	}

	public final void setSoundVolume(float volume) {
		activity.setSoundVolume(volume);
	}

	public final void loadScene(String name) {
		activity.loadScene(name);
	}

	public final void playMusic(String name) {
		activity.playMusic(name);
	}

	public final void setSoundEnabled(boolean value) {
		activity.setSoundEnabled(value);
	}

	public void onExit() {
	}

	/**
	 * If the activity has no scene by that name, this only logs an error. Otherwise the steps run
	 * in this order: this scene's onExit; the loading scene's nodes, shown at once when the splash
	 * is enabled; the activity's current scene set to the target; then SceneChangeTask on the UI
	 * thread, which runs the target's onEnter and switches the engine to it after a short delay.
	 */
	public final void changeScene(String name) {
		BaseScene targetScene = activity.getScene(name);
		if (targetScene != null) {
			onExit();
			if (activity.isSplashEnabled()) {
				engine.setScene(LoadingScene.peekInstance().sceneNodes);
			}

			activity.setScene(targetScene);
			activity.runOnUiThread(new SceneChangeTask(this, targetScene));
		} else {
			Log.e("YoScene", "Scene [" + name + "] does not exist");
		}

	}

	public final Music getMusic(String name) {
		return activity.getMusic(name);
	}

	public final Sound getSound(String name) {
		return activity.getSound(name);
	}

	public final Font getFont(String name) {
		return activity.getFont(name);
	}

	public final YoActivity getActivity() {
		return activity;
	}

	public final void unloadTextureSource(String pack) {
		activity.unloadTextureSource(pack);
	}

	public final AssetManager getAssets() {
		return activity.getAssets();
	}

	public final ButtonTexture loadTexture(String name) {
		return activity.getRegion(name);
	}

	public final Camera getCamera() {
		return camera;
	}

	public final IconTexture loadTiledTexture(String name) {
		return activity.getTiledRegion(name);
	}

	public final IconTexture getTiledTexture(String name) {
		return loadTiledTexture(name);
	}

	public final void pauseAllMusic() {
		activity.pauseAllMusic();
	}

	/**
	 * The loop's update clause runs after each next(), so each texture is fetched in the body and
	 * then loaded, in list order; an empty list does nothing.
	 */
	public final void loadPendingTextures() {
		Texture texture;
		for (Iterator iterator = pendingTextures.iterator(); iterator.hasNext(); 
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

	public final Hud createHud(String name) {
		return activity.createHud(name);
	}

	public final void showHud(String name) {
		// A null name is passed on as the string "null".
		if (name == null) {
			activity.showHud("null");
			return;
		}

		activity.showHud(name);
	}
}
