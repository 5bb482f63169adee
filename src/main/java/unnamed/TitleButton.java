package unnamed;

/**
 * Title button: on release it plays a click, calls scene.onExit, then switches to "TitleScene", so
 * exit handling runs before the scene change.
 */
final class TitleButton extends Sprite {
    private GameScene scene;

    TitleButton(GameScene gameScene, float f, float f2, TextureRegion2 textureRegion) {
        super(430.0f, 320.0f, textureRegion);
        this.scene = gameScene;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionUp()) {
            this.scene.playSound("SeClick");
            this.scene.onExit();
            this.scene.changeScene("TitleScene");
        }
        return true;
    }
}
