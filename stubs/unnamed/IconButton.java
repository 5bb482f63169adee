// Plain stand-in for the 2D game engine the scenes were built on: a tiled button.
package unnamed;

public class IconButton extends ClickableSprite {
	public IconButton(float x, float y, SpriteTexture region) {
		super(x, y, region);
	}
}
