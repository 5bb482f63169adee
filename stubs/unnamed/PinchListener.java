// Plain stand-in for the 2D game engine the scenes were built on: receives pinch gestures from a PinchDetector.
package unnamed;

public interface PinchListener {
	void onStart();

	void onPinch(float span);

	void onScale(float scaleFactor);
}
