// Plain stand-in for the 2D game engine the scenes were built on: a scene root (touch areas, child scene, callbacks, timers).
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RootScene extends Drawable {
	final CopyOnWriteArrayList<Drawable> mTouchAreas = new CopyOnWriteArrayList<>();
	final CopyOnWriteArrayList<UpdateCallback> mUpdateCallbacks = new CopyOnWriteArrayList<>();
	final CopyOnWriteArrayList<SceneCallback> mSceneCallbacks = new CopyOnWriteArrayList<>();
	final ConcurrentHashMap<TimeoutListener, Float> mTimers = new ConcurrentHashMap<>();
	Background mBackground;
	boolean mBackgroundEnabled = true;
	HudLayer mChild;
	boolean mChildModalUpdate, mChildModalTouch;
	boolean mTouchAreaBinding;
	Drawable mBoundArea;

	RootScene() {
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(Drawable area) {
		mTouchAreas.add(area);
	}

	public void addTouchTarget(Drawable area) {
		registerTouchArea(area);
	}

	public void unregisterTouchArea(Drawable area) {
		mTouchAreas.remove(area);
	}

	/** Sets the event's x,y to this scene's space. */
	abstract void toSceneSpace(TouchEvent event, ViewCamera camera);

	/**
	 * Child scene first, then the touch areas under the point topmost first (the first that
	 * returns true takes the touch), then the scene callbacks.
	 */
	final boolean dispatch(TouchInput event, ViewCamera camera) {
		HudLayer child = mChild;
		if (child != null && (child.dispatch(event, camera) || mChildModalTouch)) {
			return true;
		}
		toSceneSpace(event, camera);
		Drawable bound = mBoundArea;
		if (bound != null && !event.isActionDown()) {
			if (event.mAction != MotionEvent.ACTION_MOVE) {
				mBoundArea = null;
			}
			float[] local = bound.toLocal(event.mX, event.mY);
			return bound.onAreaTouched(event, local[0], local[1]);
		}
		List<Drawable> order = new ArrayList<>();
		collectVisible(this, order);
		for (int i = order.size() - 1; i >= 0; i--) {
			Drawable area = order.get(i);
			if (!mTouchAreas.contains(area)) {
				continue;
			}
			float[] local = area.toLocal(event.mX, event.mY);
			if (local[0] >= 0 && local[0] < area.mWidth && local[1] >= 0 && local[1] < area.mHeight
					&& area.onAreaTouched(event, local[0], local[1])) {
				if (mTouchAreaBinding && event.isActionDown()) {
					mBoundArea = area;
				}
				return true;
			}
		}
		for (SceneCallback callback : mSceneCallbacks) {
			if (callback.onTouch(event)) {
				return true;
			}
		}
		return false;
	}

	private static void collectVisible(Drawable node, List<Drawable> out) {
		for (Drawable child : node.sortedChildren()) {
			if (child.mVisible) {
				out.add(child);
				collectVisible(child, out);
			}
		}
	}

	final void update(float secondsElapsed) {
		HudLayer child = mChild;
		if (child == null || !mChildModalUpdate) {
			for (UpdateCallback callback : mUpdateCallbacks) {
				callback.onUpdate(secondsElapsed);
			}
			for (TimeoutListener listener : mTimers.keySet()) {
				Float elapsed = mTimers.computeIfPresent(listener, (l, t) -> t + secondsElapsed);
				if (elapsed != null && elapsed >= 1f && mTimers.remove(listener) != null) {
					listener.onTimeout(elapsed);
				}
			}
			engineTick(secondsElapsed);
		}
		if (child != null) {
			child.update(secondsElapsed);
		}
	}
}
