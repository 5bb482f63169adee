// Plain stand-in for the 2D game engine the scenes were built on: a timed modifier of a node.
package unnamed;

public abstract class Animation {
	final float mDuration;
	final AnimationListener mListener;
	float mElapsed;
	boolean mPlaying, mStarted;

	Animation(float duration, AnimationListener listener) {
		mDuration = duration;
		mListener = listener;
	}

	public void reset() {
		mElapsed = 0;
		mStarted = false;
	}

	public void setPlaying(boolean playing) {
		mPlaying = playing;
	}

	/** Applies progress 0..1 to the node. */
	abstract void apply(Drawable node, float progress);

	/** Advances on the node; true once finished (the node then drops it). */
	final boolean tick(Drawable node, float secondsElapsed) {
		if (!mPlaying) {
			return false;
		}
		if (!mStarted) {
			mStarted = true;
			mListener.onAnimationStarted(this, node);
		}
		mElapsed = Math.min(mDuration, mElapsed + secondsElapsed);
		apply(node, mDuration > 0 ? mElapsed / mDuration : 1);
		if (mElapsed < mDuration) {
			return false;
		}
		mPlaying = false;
		mListener.onAnimationFinished(this, node);
		return true;
	}
}
