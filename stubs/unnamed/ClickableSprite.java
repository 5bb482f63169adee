// Plain stand-in for the 2D game engine the scenes were built on: a touchable tiled sprite with frame animation.
package unnamed;

public class ClickableSprite extends ToggleButton {
	private long[] mDurations;
	private long mFrameMs;
	private int mFirst, mLast, mFrame;
	private boolean mLoop, mAnimating;
	private float mFrameElapsedMs;

	public ClickableSprite(float x, float y, SpriteTexture region) {
		super(x, y, region);
	}

	/** Loops over all tiles, frameMs each. */
	public void animate(long frameMs) {
		startAnimation(null, frameMs, 0, mRegion.mCols * mRegion.mRows - 1, true);
	}

	public void animate(long[] durations, int first, int last, boolean loop) {
		startAnimation(durations, 0, first, last, loop);
	}

	private void startAnimation(long[] durations, long frameMs, int first, int last, boolean loop) {
		mDurations = durations;
		mFrameMs = frameMs;
		mFirst = first;
		mLast = last;
		mLoop = loop;
		mTile = first;
		mFrame = 0;
		mFrameElapsedMs = 0;
		mAnimating = true;
	}

	@Override
	public void stopAnimation() {
		mAnimating = false;
	}

	public void setFrame(int index) {
		stopAnimation();
		mTile = index;
	}

	@Override
	void engineTick(float secondsElapsed) {
		if (mAnimating) {
			mFrameElapsedMs += secondsElapsed * 1000;
			long duration;
			while (mAnimating && (duration = mDurations == null ? mFrameMs : mDurations[mFrame]) > 0 && mFrameElapsedMs >= duration) {
				mFrameElapsedMs -= duration;
				if (mFirst + mFrame < mLast) {
					mTile = mFirst + ++mFrame;
				} else if (mLoop) {
					mTile = mFirst;
					mFrame = 0;
				} else {
					mAnimating = false;
				}
			}
		}
		super.engineTick(secondsElapsed);
	}
}
