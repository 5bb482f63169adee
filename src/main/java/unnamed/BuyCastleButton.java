/*
 * Castle buy button: a press for which pay(20) on the current player's cell group returns true
 * marks a pending action, makes a new castle the held object in CellManager and refreshes the
 * trash can.
 */
package unnamed;

final class BuyCastleButton extends IconButton {
    private BuildingPanel panel;

    BuyCastleButton(BuildingPanel buildingPanel, float f, float f2, SpriteTexture spriteTexture) {
        super(30.0f, 18.0f, spriteTexture);
        this.panel = buildingPanel;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown() && PlayerManager.getInstance().getCurrentPlayer().currentCellGroup.pay(20)) {
            this.panel.detailPanel.scene.pendingAction = true;
            CellManager.getInstance().setHeldObject(PlayerManager.getInstance().getCurrentPlayer().createBuilding(CellObjectType.CASTLE));
            this.panel.detailPanel.scene.refreshTrashCan();
        }
        // Returns true for every event, whether or not a purchase happened.
        return true;
    }
}
