// Plain stand-in for the 2D game engine the scenes were built on: the splash progress bar, a camera HUD.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ProgressBar extends Hud {
	private int mBackColor, mFrameColor, mProgressColor;
	private float mProgress;
	private ProgressListener mListener;

	public ProgressBar(ViewCamera camera, float x, float y, float width, float height) {
		super(camera);
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public void setBackColor(float red, float green, float blue, float alpha) {
		mBackColor = Color.argb(alpha, red, green, blue);
	}

	public void setFrameColor(float red, float green, float blue, float alpha) {
		mFrameColor = Color.argb(alpha, red, green, blue);
	}

	public void setProgressColor(float red, float green, float blue, float alpha) {
		mProgressColor = Color.argb(alpha, red, green, blue);
	}

	/** progress in percent. */
	public void setProgress(float progress) {
		mProgress = progress;
		if (mListener != null) {
			mListener.onProgressChanged(progress);
		}
	}

	public void setProgressListener(ProgressListener listener) {
		mListener = listener;
	}

	/** Takes the bar off the camera. */
	public void release() {
		if (mCamera.mHud == this) {
			mCamera.setHUD(null);
		}
	}

	@Override
	void drawSelf(Canvas canvas, Paint paint) {
		paint.reset();
		paint.setColor(mBackColor);
		canvas.drawRect(0, 0, mWidth, mHeight, paint);
		paint.setColor(mProgressColor);
		canvas.drawRect(0, 0, mWidth * Math.min(mProgress, 100) / 100, mHeight, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(mFrameColor);
		canvas.drawRect(0, 0, mWidth, mHeight, paint);
	}
}
