// Plain stand-in for the 2D game engine the scenes were built on: turns moves into scroll deltas (screen pixels).
package unnamed;

public class DragHandler {
	public boolean enabled;
	private final ScrollListener mListener;
	private long mDownTime = -1;
	private float mLastX, mLastY;

	public DragHandler(ScrollListener listener) {
		mListener = listener;
	}

	/** A new gesture (down time) only sets the anchor. */
	public boolean onTouchEvent(TouchEvent event) {
		if (event.mDownTime != mDownTime || event.isActionDown()) {
			mDownTime = event.mDownTime;
		} else if (enabled) {
			mListener.onScroll(event.mScreenX - mLastX, event.mScreenY - mLastY);
		}
		mLastX = event.mScreenX;
		mLastY = event.mScreenY;
		return true;
	}
}
