/*
 * Runs on the UI thread: calls the target's onEnter, then registers a one-shot SceneSwitchDelay
 * that shows the target's nodes after 0.12 seconds.
 */
package unnamed;

final class SceneChangeTask implements Runnable {
	BaseScene sourceScene;
	private final BaseScene targetScene;

	SceneChangeTask(BaseScene source, BaseScene target) {
		sourceScene = source;
		targetScene = target;
	}

	@Override
	public final void run() {
		targetScene.onEnter();
		TimedAction task = new SceneSwitchDelay(this, 0.12f, false, targetScene);
		if (!task.done) {
			task.engine.registerUpdateHandler(task);
			task.done = true;
		}
	}
}
