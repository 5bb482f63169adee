// Plain stand-in for the 2D game engine the scenes were built on: a scene's per-tick callback.
package unnamed;

public interface UpdateCallback {
	void onUpdate(float secondsElapsed);

	void onResume();
}
