/*
 * Singleton registry of all grid cells keyed by name, plus selection state: the focused cell, the
 * hovered cell, the object being dragged and the last touch point that isInRange measures against.
 * reset removes every registered cell's object, schedules the cell itself for removal and clears
 * this state; clear, update, getSelected and clearSelection are thin wrappers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CellManager {
    private HashMap cellsByKey;
    private CellObject heldObject;
    private static CellManager instance;
    private GridCell focusedCell;
	private GridCell hoveredCell;
    
    private float touchX;
	private float touchY;
    
    static
    {
    	CellManager.instance = null;
    }
    
    private CellManager() {
        super();
        this.cellsByKey = new HashMap();
        this.focusedCell = null;
        this.heldObject = null;
        this.hoveredCell = null;
        this.touchX = 0.0F;
        this.touchY = 0.0F;
    }
    
    /**
     * Created on first call. reset and clear empty the instance but never replace it.
     */
    public static CellManager getInstance() {
        if(CellManager.instance == null) {
            CellManager.instance = new CellManager();
        }

        return CellManager.instance;
    }
    
    /**
     * Looks up the key "column,row", so (3, 5) becomes "3,5". It finds a cell only if addCell
     * stored one whose name has exactly that form.
     */
    public final GridCell getCellAt(int column, int row) {
        return (GridCell)this.cellsByKey.get(Integer.toString(column) + 
        		"," + Integer.toString(row));
    }
    
    public final void setTouchPosition(float x, float y) {
        this.touchX = x;
    	this.touchY = y;
    }
    
    public final void addCell(GridCell cell) {
        this.cellsByKey.put(cell.getName(), cell);
    }
    
    /**
     * A bought object becomes the dragged one.
     */
    public final void setHeldObject(CellObject heldObject) {
        this.heldObject = heldObject;
    }
    
    public final boolean isInRange(float scale, float x, float y) {
        boolean inRange = true;
    	// In range when both axis distances are at most 25/scale. Example: scale 2 gives 12.5, so
    	// with the touch at (100, 100) the point (110, 95) is in range and (115, 100) is not.
    	if(!(Math.abs(this.touchX - x) > 25.0f / scale)) {
    		if(!(Math.abs(this.touchY - y) > 25.0f / scale)) {
    			return inRange;
    		}
    	}
    	
    	inRange = false;
    	return inRange;
    }
    
    public final void reset() {
        Iterator iterator = this.cellsByKey.entrySet().iterator();
        while(iterator.hasNext()) {
            GridCell cell = ((GridCell)((Map.Entry)iterator.next()).getValue());
            // Each cell's object is removed before the cell is scheduled for removal. The map is
            // cleared only after the loop, so the iteration is not disturbed.
            cell.removeCurrentObject();
            cell.scheduleRemoval();
        }

        this.cellsByKey.clear();
        this.focusedCell = null;
        this.heldObject = null;
        this.hoveredCell = null;
        this.touchX = 0.0f;
        this.touchY = 0.0f;
    }
    
    public final void setFocusedCell(GridCell cell) {
        this.focusedCell = cell;
    }
    
    public final CellObject getHeldObject() {
        return this.heldObject;
    }
    
    public final void setHoveredCell(GridCell cell) {
        this.hoveredCell = cell;
    }
    
    public final GridCell getFocusedCell() {
        return this.focusedCell;
    }
    
    public final void clearHeldObject() {
        this.heldObject = null;
    }
    
    public final void clearFocusedCell() {
        if(this.focusedCell != null) {
        	this.focusedCell.setTouched(false);
            CellGroup group = this.focusedCell.getCellGroup();
            if(group != null) {
                // Deactivating the group's cells also recomputes that group's income.
                group.setCellsActive(false);
            }

            this.focusedCell = null;
        }

    }
    
    public final void clearHoveredCell() {
        if(this.hoveredCell != null) {
        	this.hoveredCell.setTouched(false);
        }

        this.hoveredCell = null;
    }
    
    public final CellObject getSelected() {
        return this.getHeldObject();
    }
    
    public final void clearSelection() {
        this.clearHeldObject();
    }
    
    public final void update() {
        this.clearHoveredCell();
    }
    
    public final void clear() {
        this.reset();
    }
}
