// Plain stand-in for the 2D game engine the scenes were built on: a tiled sprite with a tile-index setter.
package unnamed;

public class ToggleButton extends TiledSprite {
	public ToggleButton(float x, float y, TextureRegion region) {
		super(x, y, region);
	}

	public void setTileIndex(int index) {
		mTile = index;
	}
}
