// Plain stand-in for the 2D game engine the scenes were built on: a tiled texture region (cols x rows tiles).
package unnamed;

public class IconTexture extends SpriteTexture {
	public IconTexture(String name, String src, int cols, int rows) {
		super(name, src, cols, rows);
	}

	private IconTexture(IconTexture from) {
		super(from);
	}

	public IconTexture getRegion() {
		return new IconTexture(this);
	}
}
