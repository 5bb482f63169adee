// Plain stand-in for the 2D game engine the scenes were built on: a sprite showing one tile of its region.
package unnamed;

public class TiledSprite extends Sprite {
	public TiledSprite(float x, float y, TextureRegion region) {
		super(x, y, region);
	}

	// Any index is kept; drawing wraps it into the region's tiles.
	public void setCurrentTileIndex(int index) {
		mTile = index;
	}

	public int getCurrentTileIndex() {
		return mTile;
	}
}
