/*
 * OK button of a dialog layer in GameScene. It always reports the touch as handled, so nothing
 * under the button also acts on it.
 */
package unnamed;

final class DialogOkButton extends Sprite {

    private GameScene scene;

    /**
     * x and y are ignored; the button always sits at (350,200).
     */
    DialogOkButton(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(350F, 200F, textureregion);
        scene = gamescene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        // Acts on press, closing whatever child layer is open.
        if(touchevent.isActionDown()) {
            // The click sound is played before the layer is removed.
            scene.playSound("SeClick");
            scene.sceneNodes.clearChildScene();
        }
        return true;
    }
}
