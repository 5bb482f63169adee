/*
 * Runnable that calls clear and then clearTouchAreas on GameScene's sceneNodes, so drawing and
 * touch input are emptied together.
 */
package unnamed;

/**
 * When run, clears the scene nodes and then reloads them.
 */
final class SceneClearTask implements Runnable {
    private GameScene scene;

    SceneClearTask(GameScene gameScene) {
        this.scene = gameScene;
    }

    @Override
    public final void run() {
        this.scene.sceneNodes.clear();
        this.scene.sceneNodes.clearTouchAreas();
    }
}
