// Plain stand-in for the 2D game engine the scenes were built on: texture options (no pixels are uploaded).
package unnamed;

public final class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
}
