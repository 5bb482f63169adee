// Plain stand-in for the 2D game engine the scenes were built on: a listener of scene touches.
package unnamed;

public interface SceneTouchListener {
	boolean onSceneTouch(TouchEvent touchEvent);
}
