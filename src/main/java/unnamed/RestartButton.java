/*
 * Restart button of GameScene. On release it runs onExit, clears any child layer and posts a
 * SceneChangeTask whose two arguments are both this scene.
 */
package unnamed;

import android.util.Log;

final class RestartButton extends Sprite {
    private GameScene scene;

    /**
     * The position arguments are ignored; the button is fixed at (430, 180).
     */
    RestartButton(GameScene gameScene, float f, float f2, TextureRegion2 textureRegion) {
        super(430.0f, 180.0f, textureRegion);
        this.scene = gameScene;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionUp()) {
            this.scene.playSound("SeClick");
            // Calling onExit and then onEnter restarts the same scene in place. onEnter is posted
            // after the clean-up onExit posts, so that clean-up cannot wipe the new board.
            this.scene.onExit();
            // Marks in the log that onExit has returned and the re-entry has not been posted yet.
            Log.d("GameScene", " after on exit scene, before on enter scene");
            // The child layer is cleared before the task is posted, so the restarted scene does
            // not come back under the old overlay.
            this.scene.sceneNodes.clearChildScene();
            this.scene.getActivity().post(new SceneChangeTask(this.scene, this.scene));
        }
        return true;
    }
}
