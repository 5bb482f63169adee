// Plain stand-in for the 2D game engine the scenes were built on: a font (as TextFont).
package unnamed;

public class Font extends TextFont {
	public Font(String name, float size, int color) {
		super(name, size, color);
	}
}
