/*
 * Runnable that removes one sprite from the logo scene's node tree, reaching that scene through
 * the updater it holds.
 */
package unnamed;

/**
 * Detaches the logo sprite from the scene nodes on the UI thread.
 */
final class LogoDetachTask implements Runnable {
	private LogoSceneUpdater updater;
	private final Sprite sceneManager;

	LogoDetachTask(LogoSceneUpdater updater, Sprite Sprite) {
		this.updater = updater;
		this.sceneManager = Sprite;
	}

	@Override
	public final void run() {
		updater.scene.sceneNodes.detachChild(sceneManager);
	}
}
