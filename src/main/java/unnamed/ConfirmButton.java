/*
 * The OK button of the scene's confirm message. On touch down it clears the child scene, then acts
 * on scene.confirmAction: 1 ends the turn, 2 puts selectedUnit on the focused cell, clears it and
 * plays a breaking sound, and 3 puts selectedUnit on the focused cell and refreshes the details.
 */
package unnamed;

final class ConfirmButton extends Sprite {

    private GameScene scene;

    ConfirmButton(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(280F, 200F, textureregion);
        scene = gamescene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        if(touchevent.isActionDown()) {
            scene.playSound("SeClick");
            // Cleared first, so a layer the action shows (the end of the game) stays.
            scene.sceneNodes.clearChildScene();
            if(scene.confirmAction == 1) {
                GameScene.endTurn(scene);
            } else if(scene.confirmAction == 2) {
                CellManager cellManager = CellManager.getInstance();
                cellManager.getFocusedCell().putObject(scene.selectedUnit);
                scene.selectedUnit = null;
                scene.playSound("SeBroke");
            } else if(scene.confirmAction == 3) {
                CellManager cellManager = CellManager.getInstance();
                cellManager.getFocusedCell().putObject(scene.selectedUnit);
                scene.refreshDetail();
            }
        }
        // This runs for every touch phase, so any touch on the button marks the message as hidden.
        scene.messageVisible = false;
        return true;
    }
}
