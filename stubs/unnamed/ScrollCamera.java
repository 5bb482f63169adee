// Plain stand-in for the 2D game engine the scenes were built on: a camera (all behaviour is in ViewCamera).
package unnamed;

public class ScrollCamera extends ViewCamera {
	public ScrollCamera(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
