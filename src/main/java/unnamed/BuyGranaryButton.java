package unnamed;

import android.util.Log;

final class BuyGranaryButton extends IconButton {
    private BuildingPanel panel;

    BuyGranaryButton(BuildingPanel buildingPanel, float f, float f2, SpriteTexture spriteTexture) {
        super(195.0f, 8.0f, spriteTexture);
        this.panel = buildingPanel;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        // Fires on press only when the current cell group can afford 22, the shown granary price.
        // Log lines bracket the setHeldObject call.
        if (touchEvent.isActionDown() && PlayerManager.getInstance().getCurrentPlayer().currentCellGroup.pay(22)) {
            Log.i(this.panel.detailPanel.scene.TAG, "BUY Granary1");
            this.panel.detailPanel.scene.pendingAction = true;
            CellManager.getInstance().setHeldObject(PlayerManager.getInstance().getCurrentPlayer().createBuilding(CellObjectType.GRANARY));
            Log.i(this.panel.detailPanel.scene.TAG, "BUY Granary2");
            this.panel.detailPanel.scene.refreshTrashCan();
        }
        return true;
    }
}
