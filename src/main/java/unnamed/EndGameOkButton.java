/*
 * OK button of the end-game layer. It ignores the given position and ends the game screen by
 * moving to "AdScene" when released.
 */
package unnamed;

final class EndGameOkButton extends Sprite {

    private GameScene scene;

    /**
     * x and y are ignored; the button always sits at (310,400).
     */
    EndGameOkButton(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(310F, 400F, textureregion);
        scene = gamescene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        // Acts on release, switching to AdScene.
        if(touchevent.isActionUp()) {
            scene.playSound("SeClick");
            // Leaves GameScene entirely, so no cleanup of the layer happens here.
            scene.changeScene("AdScene");
        }
        return true;
    }
}
