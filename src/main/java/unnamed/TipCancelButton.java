/*
 * Cancel button of a GameScene confirmation panel. On press it clicks, undoes a pending move when
 * confirmAction is 2 or 3, closes the open child layer and shows the Detail hud again.
 */
package unnamed;

final class TipCancelButton extends Sprite {

    private GameScene scene;

    TipCancelButton(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(420F, 200F, textureregion);
        scene = gamescene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        if(touchevent.isActionDown()) {
            scene.playSound("SeClick");
            // For indexes 2 and 3 the selected unit goes back to its remembered cell, or is
            // recycled, before the panel opens.
            if(scene.confirmAction == 2 || scene.confirmAction == 3) {
                //revert position
                scene.selectedUnit.revertPosition();
                // Cleared so that no later touch acts on the unit just put back.
                scene.selectedUnit = null;
            }
            // The layer is closed before showHud, so the detail panel comes back with nothing over
            // it.
            scene.sceneNodes.clearChildScene();
            scene.showHud("Detail");
        }
        // Cleared on every touch event, not only on press.
        scene.messageVisible = false;
        return true;
    }
}
