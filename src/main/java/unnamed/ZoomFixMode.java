/*
 * Picks, by zoom state, whether SurfaceController flings on touch release.
 */
package unnamed;

public enum ZoomFixMode {
	NONE,
	WHEN_ZOOMED_IN_ONLY,
	WHEN_ZOOMED_OUT_ONLY,
	ALWAYS;

}
