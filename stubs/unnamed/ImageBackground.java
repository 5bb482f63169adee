// Plain stand-in for the 2D game engine the scenes were built on: a background showing a node.
package unnamed;

public class ImageBackground extends Background {
	public ImageBackground(Drawable image) {
		super(image);
	}
}
