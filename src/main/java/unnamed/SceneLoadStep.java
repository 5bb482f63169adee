package unnamed;

public class SceneLoadStep {
	public final LogoScene scene;

	public SceneLoadStep(LogoScene scene) {
		this.scene = scene;
	}

	public void load() {
		scene.loadResources();
	}

	/**
	 * Setting resourcesLoaded lets LogoSceneUpdater leave the logo once five loaded ticks have
	 * passed.
	 */
	public void markLoaded() {
		scene.resourcesLoaded = true;
	}
}
