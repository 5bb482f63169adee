package unnamed;

/**
 * When run, clears the scene nodes and then reloads them.
 */
final class SceneRefreshTask implements Runnable {
    private GameScene scene;

    SceneRefreshTask(GameScene gameScene) {
        this.scene = gameScene;
    }

    @Override
    public final void run() {
        this.scene.sceneNodes.clear();
        this.scene.sceneNodes.clearTouchAreas();
    }
}
