/*
 * Posted by CellObject.scheduleRemoval. On the UI thread it moves the object off screen, detaches
 * it from the scene, and clears its texture region and parent cell.
 */
package unnamed;

import android.util.Log;

final class RemoveCellTask implements Runnable {
    private CellObject cell;
    
    RemoveCellTask(CellObject cell) {
        super();
        this.cell = cell;
    }
    
    @Override
    public final void run() {
        if(this.cell != null) {
            Log.i("CellObject", this.cell.getName() + "remove");
            this.cell.setPosition(-10000.0f, -10000.0f);
            this.cell.data.scene.sceneNodes.detachChild(this.cell);
            this.cell.detach();
            this.cell.data.textureRegion = null;
            this.cell.parentCell = null;
        }

    }
}
