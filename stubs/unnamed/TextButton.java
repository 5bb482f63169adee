// Plain stand-in for the 2D game engine the scenes were built on: a text node.
package unnamed;

public class TextButton extends TextLabel {
	public TextButton(float x, float y, TextFont font, String text) {
		super(x, y, font, text);
	}
}
