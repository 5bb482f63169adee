/*
 * Starting zoom state read from SurfaceControllerConfig.
 */
package unnamed;

public enum ZoomState {
	ZOOMED_IN,
	ZOOMED_OUT;

}
