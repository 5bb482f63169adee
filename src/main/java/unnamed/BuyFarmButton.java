/*
 * Farm buy button: a press for which pay(11) on the current player's cell group returns true marks
 * a pending action, makes a new farm the held object in CellManager and refreshes the trash can.
 */
package unnamed;

final class BuyFarmButton extends IconButton {
    private BuildingPanel panel;

    BuyFarmButton(BuildingPanel buildingPanel, float f, float f2, SpriteTexture spriteTexture) {
        super(110.0f, 8.0f, spriteTexture);
        this.panel = buildingPanel;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown() && PlayerManager.getInstance().getCurrentPlayer().currentCellGroup.pay(11)) {
            this.panel.detailPanel.scene.pendingAction = true;
            CellManager.getInstance().setHeldObject(PlayerManager.getInstance().getCurrentPlayer().createBuilding(CellObjectType.FARM));
            this.panel.detailPanel.scene.refreshTrashCan();
        }
        // Returns true for every event, whether or not a purchase happened.
        return true;
    }
}
