/*
 * Base sprite for anything standing on a grid cell. It reads position, texture, type flags, level,
 * price, income and upkeep from a CellObjectData record and attaches itself to the scene's nodes
 * as soon as it is built. setGridPosition turns tile coordinates into pixels and hasType tests
 * flag bits. An object leaves play either through recycle, which hides it and hands it back to the
 * factory, or through scheduleRemoval, which detaches it on the UI thread.
 */
package unnamed;

import android.util.Log;

/**
 * A sprite placed on a grid cell and added to its scene's sceneNodes when built.
 */
public class CellObject extends ClickableSprite {
    protected GridCell parentCell;
    protected CellObjectData data;
    private String tag;
    
    public CellObject(CellObjectData data) {
        super(data.lastX, data.lastY, data.textureRegion);

        this.tag = "CellObject";
        this.data = data;
        this.data.scene.sceneNodes.attachChild(this);
        // The starting frame comes from the data record.
        this.setCurrentTileIndex(this.data.tileIndex);
    }
    
    public final void logCoordinates() {
        Log.i(this.tag, "Coord (" + Integer.toString(this.data.tileX) + ", " + Integer.toString(this.data.tileY) + ")");
    }
    
    public final void setGridPosition(int tileX, int tileY) {
        this.data.tileX = tileX;
    	this.data.tileY = tileY;
        // Tile (3,2) maps to (180, 200) before the offsetX and offsetY offsets.
        float x = (float)(tileX * 60);
        // odd columns are shifted down by half a cell
        float y = tileX % 2 == 0 ? ((float)(tileY * 80)) : ((float)(tileY * 80 + 40));
        this.setPosition(x + this.data.offsetX, y - this.data.offsetY);
    }
    
    public final void setParentCell(GridCell cell) {
        if(cell != null) {
            Log.d("CellObject", this.data.key + " set parent cell : " + cell.data.key);
        }
        else {
            Log.d("CellObject", this.data.key + " set parent cell : null ");
        }

        this.parentCell = cell;
    }
    
    public void scheduleRemoval() {
        // Detaching scene nodes is posted to the activity's UI thread rather than done on the
        // calling thread.
        this.data.scene.getActivity().runOnUiThread(new RemoveCellTask(this));
    }
    
    public void setLevel(int level) {
        this.data.level = level;
    }
    
    @Override
    public final void setVisible(boolean visible) {
        super.setVisible(visible);
        Log.d("CellObject", this.data.key + " setVisible : " + Boolean.toString(visible));
    }
    
    public final boolean hasType(int type) {
        // Every bit of the argument must be set. Example: flags 20 (4|16) pass hasType(4) and
        // hasType(20) but fail hasType(68).
        boolean result = (this.data.flags & type) == type;
        return result;
    }
    
    public final void adjustValue(int amount) {
        this.data.income += amount;
    }
    
    public int getIncome() {
    	return this.data.income;
    }
    
    public int getExpense() {
    	return this.data.upkeep;
    }
    
    public void recycle() {
        Log.i("CellObject", this.data.key + " is recycled");
        // Moved far off screen and hidden before the factory takes it back for reuse.
        this.setPosition(-10000.0f, -10000.0f);
        this.setVisible(false);
        CellObjectFactory.getInstance().recycle(this);
    }
    
    public final GameScene getScene() {
    	return this.data.scene;
    }
    
    public final String getName() {
        return this.data.key;
    }
    
    public final int getLevel() {
        return this.data.level;
    }
    
    public final int getType() {
        return this.data.flags;
    }
    
    public final int getPrice() {
        return this.data.price;
    }
    
    public final GridCell getParentCell() {
        return this.parentCell;
    }
    
    public final GridCell getCell() {
        return this.parentCell;
    }
    
    public final boolean isType(int type) {
        return this.hasType(type);
    }
    
    /**
     * A dropped object that found no place is recycled and its price goes back to the group.
     */
    public final void returnToOrigin() {
        this.recycle();
        // The price goes back through the scene, after the object is already recycled.
        this.getScene().refund(this.getPrice());
    }
    
    /**
     * The group that bought or moves this object: the current player's selected group.
     */
    public final CellGroup getGroup() {
        return PlayerManager.getInstance().getCurrentPlayer().currentCellGroup;
    }
}
