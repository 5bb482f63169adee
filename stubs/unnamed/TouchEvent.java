// Plain stand-in for the 2D game engine the scenes were built on: a touch event (MotionEvent action codes).
package unnamed;

import android.view.MotionEvent;

public class TouchEvent {
	final int mAction;
	final float mScreenX, mScreenY;
	final long mDownTime;
	/** In the receiving scene's space. */
	float mX, mY;

	TouchEvent(int action, float screenX, float screenY, long downTime) {
		mAction = action;
		mScreenX = mX = screenX;
		mScreenY = mY = screenY;
		mDownTime = downTime;
	}

	public int getAction() {
		return mAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}
}
