/*
 * Holds the values the factory sets for a cell object: income, upkeep, level, tile frame, draw
 * offsets, type flag bits and price. The key starts as "x,y" from the tile coordinates (tile 3,5
 * gives "3,5"), and the factory overwrites it.
 */
package unnamed;

/**
 * 
 * Cell Object Data
 * 
 */
public class CellObjectData {

	protected float lastX = -10000f;
	protected float lastY = -10000f;
	public int income = 0;
	public int upkeep = 0;
	public int level = 0;
	public int tileIndex = 0;
	public int offsetY = 0;
	public int offsetX = 10;
	public int flags = 0;
	public int price = 10;
	protected SpriteTexture textureRegion;
	GameScene scene;
	protected int tileX;
	protected int tileY;
	protected String key;

	public CellObjectData(GameScene scene, int tileX, int tileY,
			SpriteTexture region) {
		this.textureRegion = region;
		this.scene = scene;
		this.tileX = tileX;
		this.tileY = tileY;
		this.key = Integer.toString(this.tileX) + "," + Integer.toString(this.tileY);
	}

}
