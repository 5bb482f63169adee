// Plain stand-in for the 2D game engine the scenes were built on: a texture region.
package unnamed;

public class TextureRegion2 extends SpriteTexture {
	TextureRegion2(String name, String src, int cols, int rows) {
		super(name, src, cols, rows);
	}

	TextureRegion2(TextureRegion from) {
		super(from);
	}
}
