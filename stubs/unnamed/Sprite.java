// Plain stand-in for the 2D game engine the scenes were built on: a textured quad (all behaviour is in Button).
package unnamed;

public class Sprite extends Button {
	public Sprite(float x, float y, TextureRegion region) {
		super(x, y, region);
	}

	public Sprite(float x, float y, float width, float height, TextureRegion region) {
		super(x, y, width, height, region);
	}
}
