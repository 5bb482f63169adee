/*
 * Ground buy button of the detail panel: a press for which pay(10) on the current player's cell
 * group returns true marks a pending action, plays "SeUp", makes a new ground the held object and
 * refreshes the trash can.
 */
package unnamed;

final class BuyGroundButton extends IconButton {
    private DetailPanel detailPanel;

    BuyGroundButton(DetailPanel detailPanel2, float f, float f2, SpriteTexture spriteTexture) {
        super(328.0f, 50.0f, spriteTexture);
        this.detailPanel = detailPanel2;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown() && PlayerManager.getInstance().getCurrentPlayer().currentCellGroup.pay(10)) {
            this.detailPanel.scene.pendingAction = true;
            this.detailPanel.scene.playSound("SeUp");
            CellManager.getInstance().setHeldObject(PlayerManager.getInstance().getCurrentPlayer().createBuilding(CellObjectType.GROUND));
            this.detailPanel.scene.refreshTrashCan();
        }
        // The event is consumed even when the payment is refused.
        return true;
    }
}
