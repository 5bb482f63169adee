// Plain stand-in for the 2D game engine the scenes were built on: the game camera.
package unnamed;

public class Camera extends ScrollCamera {
	public Camera(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
