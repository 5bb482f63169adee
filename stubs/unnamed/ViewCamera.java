// Plain stand-in for the 2D game engine the scenes were built on: the camera (centre, zoom, bounds, HUD).
package unnamed;

public class ViewCamera {
	final float mWidth, mHeight;
	float mCenterX, mCenterY, mZoom = 1;
	private float mMinX, mMaxX, mMinY, mMaxY, mMaxVelocityX, mMaxVelocityY;
	private boolean mBoundsEnabled;
	TouchListener mFollowTarget;
	Hud mHud;

	public ViewCamera(float x, float y, float width, float height) {
		mWidth = width;
		mHeight = height;
		mCenterX = x + width / 2;
		mCenterY = y + height / 2;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	/** With bounds on, the centre keeps the view inside them (or centred on them if narrower). */
	public void setCenter(float x, float y) {
		if (mBoundsEnabled) {
			float halfW = mWidth / 2 / mZoom, halfH = mHeight / 2 / mZoom;
			x = mMaxX - mMinX < 2 * halfW ? (mMinX + mMaxX) / 2 : Math.max(mMinX + halfW, Math.min(mMaxX - halfW, x));
			y = mMaxY - mMinY < 2 * halfH ? (mMinY + mMaxY) / 2 : Math.max(mMinY + halfH, Math.min(mMaxY - halfH, y));
		}
		mCenterX = x;
		mCenterY = y;
	}

	public void offsetCenter(float dx, float dy) {
		setCenter(mCenterX + dx, mCenterY + dy);
	}

	public float getZoomFactor() {
		return mZoom;
	}

	public void setZoomFactor(float zoom) {
		mZoom = zoom;
		setCenter(mCenterX, mCenterY);
	}

	public void setBounds(float minX, float maxX, float minY, float maxY) {
		mMinX = minX;
		mMaxX = maxX;
		mMinY = minY;
		mMaxY = maxY;
	}

	public void setBoundsEnabled(boolean enabled) {
		mBoundsEnabled = enabled;
	}

	// The visible rectangle in world space.
	public float getMinX() {
		return mCenterX - mWidth / 2 / mZoom;
	}

	public float getMaxX() {
		return mCenterX + mWidth / 2 / mZoom;
	}

	public float getMinY() {
		return mCenterY - mHeight / 2 / mZoom;
	}

	public float getMaxY() {
		return mCenterY + mHeight / 2 / mZoom;
	}

	/** Kept for the engine tick, which centres on a Drawable target. */
	public void setFollowTarget(TouchListener target) {
		mFollowTarget = target;
	}

	// Moves are applied at once, so the velocity is only kept.
	public void setMaxVelocity(float velocityX, float velocityY) {
		mMaxVelocityX = velocityX;
		mMaxVelocityY = velocityY;
	}

	public void setHUD(Hud hud) {
		mHud = hud;
	}

	public Hud getHUD() {
		return mHud;
	}
}
