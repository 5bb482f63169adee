/*
 * Builds the plain cell kind by handing tile position and texture to CellObjectData, then setting
 * its per-cell fields.
 */
package unnamed;

/**
 * The data of one map cell at tile (x, y). The key stays "x,y", which CellManager.getCellAt and
 * CellGroup.cells look cells up by. A bare cell yields 1 food a turn (income),
 * sits at no pixel offset and carries type bit 1, which no cell object uses.
 */
public final class MapTile extends CellObjectData {

	public MapTile(GameScene scene, int tileX, int tileY, SpriteTexture region) {
		super(scene, tileX, tileY, region);
		// These are assigned after super returns, so they override whatever the parent constructor
		// set.
		this.income = 1;
		this.offsetX = 0;
		this.offsetY = 0;
		this.flags = 1;
	}
}
