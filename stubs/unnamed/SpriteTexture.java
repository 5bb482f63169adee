// Plain stand-in for the 2D game engine the scenes were built on: a texture region.
package unnamed;

public class SpriteTexture extends TextureRegion {
	SpriteTexture(String name, String src, int cols, int rows) {
		super(name, src, cols, rows);
	}

	SpriteTexture(TextureRegion from) {
		super(from);
	}
}
