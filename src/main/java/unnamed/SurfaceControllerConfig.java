/*
 * Settings for SurfaceController, with defaults; scene must be non-null because the controller
 * takes its camera from it.
 */
package unnamed;

public final class SurfaceControllerConfig {
	public BaseScene scene = null;
	public TouchListener zoomInTarget = null;
	public TouchListener zoomOutTarget = null;
	/**
	 * Pinch zoom stays within these bounds, and a double tap switches between them.
	 */
	public float maxZoom = 1.8F;
	public float minZoom = 0.7F;
	public ZoomFixMode zoomFixMode = ZoomFixMode.WHEN_ZOOMED_OUT_ONLY;
	public float scrollSpeed = 1.0F;
	public float flingVelocity = 400.0F;
	public int maxVelocity = 1000;
	public ZoomState initialZoomState = ZoomState.ZOOMED_OUT;
	public GestureMode gestureMode = GestureMode.DOUBLE_CLICK_AND_PINCH;

	public SurfaceControllerConfig(BaseScene scene) {
		this.scene = scene;
	}
}
