/*
 * Resume button of the game scene's pause layer. On release it marks the menu closed, removes the
 * child layer and switches the HUD to the Detail tab. The current player's cell group then decides
 * whether the detail or the info panel stays visible.
 */
package unnamed;

final class ResumeButton extends Sprite {
    private GameScene scene;

    /**
     * The position arguments are ignored; the button always sits at (70, 180).
     */
    ResumeButton(GameScene gameScene, float f, float f2, TextureRegion2 textureRegion) {
        super(70.0f, 180.0f, textureRegion);
        this.scene = gameScene;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        // Acts only on release. The detail panel is shown before the tab switch, then the
        // cell-group check decides which panel stays visible.
        if (touchEvent.isActionUp()) {
            this.scene.playSound("SeClick");
            // menuOpen is cleared together with the child layer, so both show the menu as closed.
            this.scene.menuOpen = false;
            this.scene.sceneNodes.clearChildScene();
            this.scene.detailPanel.setVisible(true);
            this.scene.showHud("Detail");
            // getCurrentPlayer must return a player here, since its field is read without a null
            // check.
            Player currentPlayer = PlayerManager.getInstance().getCurrentPlayer();
            // With a group selected, the detail panel is kept and the info panel hidden; with
            // none, the info panel takes its place.
            if (currentPlayer.currentCellGroup != null) {
                this.scene.detailPanel.setVisible(true);
                this.scene.infoPanel.setVisible(false);
            } else {
                this.scene.detailPanel.setVisible(false);
                this.scene.infoPanel.setVisible(true);
            }
        }
        return true;
    }
}
