/*
 * Close button of GameScene's help layer. It ignores the given position and, when released, swaps
 * the open layer for menuLayer; every touch is reported as handled.
 */
package unnamed;

final class HelpCloseButton extends Sprite {

    private GameScene scene;

    /**
     * x and y are ignored; the button always sits at (730,20).
     */
    HelpCloseButton(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(730F, 20F, textureregion);
        scene = gamescene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        // Acts on release only, so a press that slides off the button does nothing.
        if(touchevent.isActionUp()) {
            scene.playSound("SeClick");
            // Replaces any open child layer with menuLayer.
            scene.sceneNodes.clearChildScene();
            scene.sceneNodes.setChildScene(scene.menuLayer, false, true, false);
        }
        return true;
    }
}
