/*
 * One-shot timer that sets the engine's scene to the target's nodes and then unregisters itself.
 */
package unnamed;

final class SceneSwitchDelay extends TimedAction {
	private SceneChangeTask switchTask;
	private final BaseScene targetScene;

	SceneSwitchDelay(SceneChangeTask changeTask, float duration, boolean loop, BaseScene target) {
		// The duration and loop arguments are not used.
		super(0.12f, false);
		switchTask = changeTask;
		targetScene = target;
	}

	@Override
	public final void onTick() {
		switchTask.sourceScene.engine.setScene(targetScene.sceneNodes);
		if (done) {
			engine.unregisterUpdateHandler(this);
			done = false;
		}
	}
}
