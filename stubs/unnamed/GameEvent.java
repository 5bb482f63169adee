// Plain stand-in for the 2D game engine the scenes were built on: a timer calling its listener every interval.
package unnamed;

public class GameEvent implements Updatable {
	private final float mInterval;
	private final boolean mRepeat;
	private final GameEventListener mListener;
	private float mElapsed;
	private boolean mDone;

	public GameEvent(float interval, boolean repeat, GameEventListener listener) {
		mInterval = interval;
		mRepeat = repeat;
		mListener = listener;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mDone) {
			return;
		}
		mElapsed += secondsElapsed;
		if (mElapsed >= mInterval) {
			mElapsed -= mInterval;
			mDone = !mRepeat;
			mListener.update(this);
			mListener.onSceneEvent(this);
		}
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mDone = false;
	}
}
