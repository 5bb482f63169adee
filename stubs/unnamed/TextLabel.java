// Plain stand-in for the 2D game engine the scenes were built on: a text node.
package unnamed;

public class TextLabel extends NumberLabel {
	public TextLabel(float x, float y, TextFont font, String text) {
		super(x, y, font, text);
	}
}
