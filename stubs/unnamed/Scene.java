// Plain stand-in for the 2D game engine the scenes were built on: a world scene, seen through the camera.
package unnamed;

public class Scene extends RootScene {
	public Scene() {
	}

	@Override
	void toSceneSpace(TouchEvent event, ViewCamera camera) {
		event.mX = camera.mCenterX + (event.mScreenX - camera.mWidth / 2) / camera.mZoom;
		event.mY = camera.mCenterY + (event.mScreenY - camera.mHeight / 2) / camera.mZoom;
	}

	/** Starts a one-second one-shot timer calling listener.onTimeout. */
	public void startTimer(TimeoutListener listener) {
		mTimers.put(listener, 0f);
	}

	public void stopTimer(TimeoutListener listener) {
		mTimers.remove(listener);
	}

	public void setBackground(Background background) {
		mBackground = background;
	}

	public void setChildScene(HudLayer layer, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		layer.mVisible = true;
		mChild = layer;
		mChildModalUpdate = modalUpdate;
		mChildModalTouch = modalTouch;
	}

	public void clearChildScene() {
		mChild = null;
	}

	public boolean hasChildScene() {
		return mChild != null;
	}

	public void clear() {
		for (Drawable child : mChildren) {
			detachChild(child);
		}
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void reset() {
		mUpdateCallbacks.clear();
		mTimers.clear();
	}

	public void release() {
		clear();
		mTouchAreas.clear();
	}

	public void registerUpdateCallback(UpdateCallback callback) {
		mUpdateCallbacks.addIfAbsent(callback);
	}

	public void registerSceneCallback(SceneCallback callback) {
		mSceneCallbacks.addIfAbsent(callback);
	}

	public void setTouchAreaBindingEnabled(boolean enabled) {
		mTouchAreaBinding = enabled;
	}
}
