/*
 * Help button of the in-game pause layer. On release it plays the click and replaces whatever
 * child scene is attached to sceneNodes with scene.helpLayer.
 */
package unnamed;

final class PauseHelpButton extends Sprite {

    private GameScene scene;

    /**
     * x and y are ignored; the button always sits at (700,30).
     */
    PauseHelpButton(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(700F, 30F, textureregion);
        scene = gamescene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        if(touchevent.isActionUp()) {
            scene.playSound("SeClick");
            // Clears the current child layer first, so only helpLayer is shown.
            scene.sceneNodes.clearChildScene();
            // If this call came without the clear above, the help layer would be set over the
            // existing child rather than in its place.
            scene.sceneNodes.setChildScene(scene.helpLayer, false, true, false);
        }
        // Every touch action is consumed, not just releases.
        return true;
    }
}
