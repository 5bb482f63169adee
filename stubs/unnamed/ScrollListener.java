// Plain stand-in for the 2D game engine the scenes were built on: receives drag deltas from a DragHandler.
package unnamed;

public interface ScrollListener {
	void onScroll(float dx, float dy);
}
