// Plain stand-in for the 2D game engine the scenes were built on: a handler ticked by the engine.
package unnamed;

public interface Updatable {
	void onUpdate(float secondsElapsed);

	void reset();
}
