// Plain stand-in for the 2D game engine the scenes were built on: a scene-graph node.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Drawable implements Renderable, TouchListener {
	float mX, mY, mWidth, mHeight;
	float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	float mRed = 1, mGreen = 1, mBlue = 1;
	boolean mVisible = true;
	int mZIndex;
	Drawable mParent;
	final CopyOnWriteArrayList<Drawable> mChildren = new CopyOnWriteArrayList<>();
	final CopyOnWriteArrayList<Animation> mModifiers = new CopyOnWriteArrayList<>();

	// Fields are set directly: subclasses override setters and must not be called half-built.
	Drawable(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		mScaleCenterX = width / 2;
		mScaleCenterY = height / 2;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void setScale(float scale) {
		mScaleX = mScaleY = scale;
	}

	public void setScale(float scaleX, float scaleY) {
		mScaleX = scaleX;
		mScaleY = scaleY;
	}

	public void setScaleXY(float scaleX, float scaleY) {
		setScale(scaleX, scaleY);
	}

	public void setScaleCenter(float x, float y) {
		mScaleCenterX = x;
		mScaleCenterY = y;
	}

	public void setOrigin(float x, float y) {
		setScaleCenter(x, y);
	}

	public void setColor(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setZIndex(int zIndex) {
		mZIndex = zIndex;
	}

	public void sortChildren() {
		mChildren.sort((a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	public void attachChild(Drawable child) {
		child.detach();
		child.mParent = this;
		mChildren.add(child);
	}

	public void attach(Drawable child) {
		attachChild(child);
	}

	public void detachChild(Drawable child) {
		if (mChildren.remove(child)) {
			child.mParent = null;
		}
	}

	public void detach() {
		if (mParent != null) {
			mParent.detachChild(this);
		}
	}

	public Drawable getParent() {
		return mParent;
	}

	public void clearTouch() {
		Drawable root = this;
		while (root.mParent != null) {
			root = root.mParent;
		}
		if (root instanceof RootScene) {
			((RootScene) root).unregisterTouchArea(this);
		}
	}

	public void stopAnimation() {
	}

	public void resetState() {
		mScaleX = mScaleY = 1;
		mRed = mGreen = mBlue = 1;
		mModifiers.clear();
	}

	public void onDestroy() {
		mChildren.clear();
		mModifiers.clear();
	}

	public void registerModifier(Animation animation) {
		mModifiers.addIfAbsent(animation);
	}

	public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
		return onTouch(touchEvent, localX, localY);
	}

	public boolean onTouch(TouchEvent touchEvent, float localX, float localY) {
		return false;
	}

	/** Children in draw order: by z, ties in attach order. */
	final List<Drawable> sortedChildren() {
		List<Drawable> list = new ArrayList<>(mChildren);
		Collections.sort(list, (a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
		return list;
	}

	/** Maps a point of the root's space into this node's unscaled local space. */
	final float[] toLocal(float px, float py) {
		if (mParent != null) {
			float[] p = mParent.toLocal(px, py);
			px = p[0];
			py = p[1];
		}
		return new float[] {mScaleCenterX + (px - mX - mScaleCenterX) / mScaleX, mScaleCenterY + (py - mY - mScaleCenterY) / mScaleY};
	}

	void engineTick(float secondsElapsed) {
		for (Animation animation : mModifiers) {
			if (animation.tick(this, secondsElapsed)) {
				mModifiers.remove(animation);
			}
		}
		for (Drawable child : mChildren) {
			child.engineTick(secondsElapsed);
		}
	}

	void drawSelf(Canvas canvas, Paint paint) {
	}
}
