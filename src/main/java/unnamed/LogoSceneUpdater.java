package unnamed;

import android.util.Log;

/**
 * Per-tick driver for the logo scene. Ticks are counted only once the scene is loaded.
 */
final class LogoSceneUpdater implements GameEventListener {
	final LogoScene scene;
	private boolean logoPlayed;
	private final Sprite sceneManager;
	private int elapsedTicks;

	LogoSceneUpdater(LogoScene scene, Sprite Sprite) {
		this.scene = scene;
		this.sceneManager = Sprite;
		elapsedTicks = 0;
		logoPlayed = false;
	}

	@Override
	public final void update(GameEvent event) {
		if (scene.delayElapsed) {
			elapsedTicks++;
			Log.i(scene.sceneName, "current time = " + Integer.toString(elapsedTicks));
			// From the second loaded tick on, it shows the sprite and plays the logo sound.
			// logoPlayed keeps this from happening twice.
			if (elapsedTicks >= 2  &&  !logoPlayed) {
				sceneManager.setVisible(true);
				scene.activity.getSound("Logo").play();
				logoPlayed = true;
				Log.i("YoLogoScene", "Play Logo Sound");
			}

			// The scene is left only when resourcesLoaded is set and at least five loaded ticks have
			// passed. This listener then unregisters itself and releases the bar, the texture and
			// the scene nodes.
			if (scene.resourcesLoaded  &&  elapsedTicks >= 5) {
				sceneManager.setVisible(false);
				scene.changeScene(scene.nextSceneName);
				scene.engine.unregisterUpdateHandler(event);
				scene.loadingBar.setProgress(100f);
				scene.loadingBar.release();
				scene.loadingBar.setProgressListener((ProgressListener)null);
				scene.engine.getTextureManager().unloadTexture(scene.logoTexture);
				scene.activity.runOnUiThread(new LogoDetachTask(this, sceneManager));
				scene.sceneNodes.reset();
				scene.sceneNodes.release();
			}
		}
	}
}
