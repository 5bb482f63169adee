// Plain stand-in for the 2D game engine the scenes were built on: the engine (current scene, camera, update loop, touch entry).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class GameEngine {
	private final CopyOnWriteArrayList<Updatable> mUpdatables = new CopyOnWriteArrayList<>();
	private final TextureManager mTextureManager = new TextureManager();
	private final BufferManager mBufferManager = new BufferManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ViewCamera mCamera;
	private RootScene mScene;
	private View mView;
	private long mLastTick;
	private final Runnable mLoop = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mView.invalidate();
			mHandler.postDelayed(this, 16);
		}
	};

	public GameEngine(ViewCamera camera) {
		mCamera = camera;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public BufferManager getBufferManager() {
		return mBufferManager;
	}

	public ViewCamera getCamera() {
		return mCamera;
	}

	public void setCamera(ViewCamera camera) {
		mCamera = camera;
	}

	public RootScene getScene() {
		return mScene;
	}

	public void setScene(RootScene scene) {
		mScene = scene;
		for (UpdateCallback callback : scene.mUpdateCallbacks) {
			callback.onResume();
		}
	}

	public void registerUpdateHandler(Updatable updatable) {
		mUpdatables.add(updatable);
	}

	public void unregisterUpdateHandler(Updatable updatable) {
		mUpdatables.remove(updatable);
	}

	/** Ticks from the main looper about every 16 ms, redrawing the view each time. */
	public void start(View view) {
		mView = view;
		mLastTick = SystemClock.uptimeMillis();
		mHandler.removeCallbacks(mLoop);
		mHandler.postDelayed(mLoop, 16);
	}

	public void stop() {
		mHandler.removeCallbacks(mLoop);
	}

	/** One tick: updatables, camera follow, camera HUD, then the current scene. */
	public void onUpdate(float secondsElapsed) {
		for (Updatable updatable : mUpdatables) {
			updatable.onUpdate(secondsElapsed);
		}
		if (mCamera.mFollowTarget instanceof Drawable) {
			Drawable target = (Drawable) mCamera.mFollowTarget;
			mCamera.setCenter(target.mX, target.mY);
		}
		if (mCamera.mHud != null) {
			mCamera.mHud.update(secondsElapsed);
		}
		if (mScene != null) {
			mScene.update(secondsElapsed);
		}
	}

	/** A touch at screen (800 x 480) coordinates: the camera HUD gets it first, then the scene. */
	public boolean onTouch(int action, float screenX, float screenY, long downTime) {
		TouchInput event = new TouchInput(action, screenX, screenY, downTime);
		Hud hud = mCamera.mHud;
		if (hud != null && hud.dispatch(event, mCamera)) {
			return true;
		}
		return mScene != null && mScene.dispatch(event, mCamera);
	}
}
