// Plain stand-in for the 2D game engine the scenes were built on: a texture of a given size (no pixels).
package unnamed;

public class Texture implements TextureSource {
	final int mWidth, mHeight;

	public Texture(int width, int height, TextureOptions options) {
		mWidth = width;
		mHeight = height;
	}
}
