// Plain stand-in for the 2D game engine the scenes were built on: pinch detection (single-pointer input never pinches).
package unnamed;

public class PinchDetector {
	public boolean pinching;

	/**
	 * This stub drops the listener, so onStart, onPinch and onScale are never called, while a real
	 * detector reports gestures to the listener it is given.
	 */
	public PinchDetector(PinchListener listener) throws MultiTouchException {
	}

	public boolean onTouchEvent(TouchEvent event) {
		return false;
	}
}
