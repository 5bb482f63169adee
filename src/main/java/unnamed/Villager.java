/*
 * A pooled unit with level 1 to 4, where each level has its own upkeep (2, 6, 16, 54) and its own
 * two-frame loop (frames 0–1, 2–3, 4–5, 6–7). idle records whether the loop is running: pause
 * stops on the level's first frame and resume restarts the loop. revertPosition puts the villager
 * back on its remembered cell or, if there is none, hides and recycles it and refunds 10. die
 * replaces it with a tomb owned by the same player. recycle detaches the villager from its owner
 * before the base recycle runs.
 */
package unnamed;

import android.util.Log;

import com.yodawnla.hey.R;

public final class Villager extends CellObject {

    /**
     * Set through setOwner and cleared by recycle; die needs it to be set.
     */
    private Player owner;
    /**
     * The cell revertPosition returns to; null means there is no earlier cell, so reverting
     * removes the villager instead.
     */
    private GridCell rememberedCell;
    public boolean idle;

    /**
     * Starts idle with upkeep 2, matching level 1 in resetAs.
     */
    public Villager(CellObjectData data) {
        super(data);
        rememberedCell = null;
        idle = true;
        super.data.upkeep = 2;
    }

    public final void setOwner(Player owner) {
        this.owner = owner;
    }

    /**
     * Used by the factory when it reuses a pooled villager: it gives a new name, restores level 1
     * upkeep and animation, and forgets the remembered cell.
     */
    public final void resetAs(String newName) {
        data.key = newName;
        data.upkeep = 2;
        rememberedCell = null;
        setVisible(true);
        setCurrentTileIndex(0);
        animate(new long[] {200, 200}, 0, 1, true);

        setLevel(1);
    }

    public final boolean addLevel(int delta, boolean bAnim) {
        boolean result = false;
        // For example, level 2 with delta 1 gives 3, which plays the level-up sound, sets level 3,
        // triggers tech 7, sets upkeep 16 and loops frames 4–5. A result above 4 returns false and
        // changes nothing.
        int newLevel = getLevel() + delta;
        if(newLevel > 4) {
            return result;
        }

        // Reaching 4 with tips shown to a human player shows a tip instead and returns false
        // without changing level; confirmAction 3 is what ConfirmButton and TipCancelButton act on.
        if(newLevel == 4 && getScene().tipsEnabled
                && getScene().sceneReady 
                && !PlayerManager.getInstance().getCurrentPlayer().ai && !getScene().messageVisible) {
            getScene().selectedUnit = this;
            getScene().confirmAction = 3;
            getScene().showMessage(data.scene.getResString(R.string.text_tip4));
        } else {
            Log.d("Villager",
                    (new StringBuilder()).append(getName()).append(" level up to : ")
                    .append(Integer.toString(newLevel)).toString());
            data.scene.playSound("SeLevelUp");
            setLevel(newLevel);
            switch(newLevel) {
            case 2:
                data.upkeep = 6;
                animate(new long[] {
                    200 , 200
                }, 2, 3, true);
                break;

            case 3:
                getScene().triggerTech(
                        7,
                        data.scene.getResString(R.string.text_7tech3),
                        data.scene.getResString(R.string.text_7tech4));
                data.upkeep = 16;
                animate(new long[] {
                    200 , 200
                }, 4, 5, true);
                break;

            case 4:
                data.upkeep = 54;
                animate(new long[] {
                    200 , 200
                }, 6, 7, true);
                break;

            default:
                break;
            }
            // The new level's loop keeps running only if the villager is idle and bAnim is true;
            // otherwise it stops on that level's first frame and idle becomes false.
            if(!idle || !bAnim) {
                pause();
            }
            result = true;
        }
        return result;
    }

    public final void revertPosition() {
        if(rememberedCell != null) {
            rememberedCell.putObject(this);
            Log.i("Villager",
                    (new StringBuilder()).append(getName())
                    .append(" revert to last position:").append(rememberedCell.getName())
                    .toString());
        } else {
            Log.i("Villager",
                    (new StringBuilder()).append(getName()).append(
                    " revert to last position and set visible false").toString());
            // Hidden, then recycled, which removes it from its owner, then 10 is refunded to the
            // scene.
            setVisible(false);
            recycle();
            getScene().refund(10);
        }
    }

    public final void drop() {
        revertPosition();
    }

    public final void setRememberedCell(GridCell cell) {
        rememberedCell = cell;
        Log.i("Villager",
                (new StringBuilder()).append(getName()).append(" setRememberedCell :")
                .append(cell.getName()).toString());
    }

    public final boolean isIdle() {
        return idle;
    }

    /**
     * Marks the villager idle and restarts the loop that matches its current level; a level
     * outside 1 to 4 changes only the flag.
     */
    public final void resume() {
        idle = true;
        switch(getLevel()) {
        case 1:
            animate(new long[] {200, 200}, 0, 1, true);
            break;

        case 2:
            animate(new long[] {200, 200}, 2, 3, true);
            break;

        case 3:
            animate(new long[] {200, 200}, 4, 5, true);
            break;

        case 4:
            animate(new long[] {200, 200}, 6, 7, true);
            break;
        }
    }

    /**
     * Marks the villager not idle and holds the first frame of its current level's pair.
     */
    public final void pause() {
        idle = false;
        switch(getLevel()) {
        case 1:
            setFrame(0);
            break;

        case 2:
            setFrame(2);
            break;

        case 3:
            setFrame(4);
            break;

        case 4:
            setFrame(6);
            break;
        }
    }

    /**
     * The villager is picked off the cell before the tomb is put there. owner must be set, since
     * the tomb is added to its buildings.
     */
    public final void die() {
        GridCell cell = getParentCell();
        // With no parent cell, the error is only logged and the villager is neither removed nor
        // recycled.
        if(cell == null) {
            Log.e("Vliiager", "[Error], cell can not be null");
        } else {
            Log.i("Villager",
                    (new StringBuilder()).append(getName()).append(" die at ")
                    .append(cell.getName()).toString());
            cell.pickObject();
            CellObject tomb = CellObjectFactory.getInstance().obtainByType(CellObjectType.TOMB);
            owner.buildings.add(tomb);
            cell.putObject(tomb);
            // Recycled only after the tomb is on the cell.
            recycle();
        }
    }

    /**
     * owner is cleared after removeVillager, so a second call skips the removal.
     */
    @Override
    public final void recycle() {
        idle = true;
        rememberedCell = null;
        if(owner != null) {
            owner.removeVillager(this);
        }
        owner = null;
        super.recycle();
    }
}
