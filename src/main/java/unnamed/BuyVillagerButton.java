/*
 * Villager buy button of the detail panel: each press is logged, and when pay(10) on the current
 * player's cell group returns true it marks a pending action, plays "SeUp", holds a new villager
 * in CellManager and refreshes the trash can.
 */
package unnamed;

import android.util.Log;

final class BuyVillagerButton extends IconButton {
    private DetailPanel detailPanel;

    BuyVillagerButton(DetailPanel detailPanel2, float f, float f2, SpriteTexture spriteTexture) {
        super(230.0f, 35.0f, spriteTexture);
        this.detailPanel = detailPanel2;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            Log.d(this.detailPanel.scene.TAG, "BUY Villager");
            // The player is fetched once, so the payment and the new villager come from the same
            // player.
            Player currentPlayer = PlayerManager.getInstance().getCurrentPlayer();
            if (currentPlayer.currentCellGroup.pay(10)) {
                this.detailPanel.scene.pendingAction = true;
                this.detailPanel.scene.playSound("SeUp");
                CellManager.getInstance().setHeldObject(currentPlayer.createVillager());
                this.detailPanel.scene.refreshTrashCan();
            }
        }
        return true;
    }
}
