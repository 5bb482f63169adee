/*
 * Gestures SurfaceController handles; the combined mode uses double-tap only without a pinch
 * detector.
 */
package unnamed;

public enum GestureMode {
	NONE,
	DOUBLE_CLICK,
	PINCH,
	DOUBLE_CLICK_AND_PINCH;
}
