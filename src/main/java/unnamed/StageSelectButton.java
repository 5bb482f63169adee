/*
 * Stage-select button of the game scene. On release it plays the click, runs onExit and leaves for
 * the story or quick mode scene according to scene.gameMode.
 */
package unnamed;

final class StageSelectButton extends Sprite {
    private GameScene scene;

    StageSelectButton(GameScene gameScene, float f, float f2, TextureRegion2 textureRegion) {
        // The position arguments are ignored; the button is fixed at (70, 320).
        super(70.0f, 320.0f, textureRegion);
        this.scene = gameScene;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionUp()) {
            this.scene.playSound("SeClick");
            // onExit is called before changeScene, so the game scene's exit work finishes before
            // the switch.
            this.scene.onExit();
            // Level index 0 leads to the story mode scene; any other index leads to quick mode.
            if (this.scene.gameMode == 0) {
                this.scene.changeScene("StoryModScene");
            } else {
                this.scene.changeScene("QuickModScene");
            }
        }
        // Every touch action is consumed, not just releases.
        return true;
    }
}
