// Plain stand-in for the 2D game engine the scenes were built on: tells whether the device does multi-touch (this stand-in: no).
package unnamed;

public final class MultiTouchSupport {
	public static boolean isSupported() {
		return false;
	}
}
