// Plain stand-in for the 2D game engine the scenes were built on: a one-shot scene timer's listener (Scene.startTimer).
package unnamed;

public interface TimeoutListener {
	void onTimeout(float secondsElapsed);

	void onDestroy();
}
