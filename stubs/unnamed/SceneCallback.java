// Plain stand-in for the 2D game engine the scenes were built on: a scene's touch callback, asked when no touch area took the touch.
package unnamed;

public interface SceneCallback {
	boolean onTouch(TouchInput touchInput);
}
