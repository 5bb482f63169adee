/*
 * Turns scene touches into camera moves. Drags pan the camera, and a quick double tap toggles
 * between minZoom and maxZoom. Pinches scale from the zoom taken in onStart, and releasing a short
 * touch may fling the camera. onSceneTouch is the entry point; it feeds a PinchDetector and a
 * DragHandler, both built with this controller as their listener. onUpdate counts ticks while a
 * touch is tracked, and that count bounds the double-tap window and scales the fling.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;

public final class SurfaceController implements Updatable, ScrollListener, PinchListener, SceneTouchListener {
	private String logTag;
	private GestureMode gestureMode;
	private ZoomFixMode zoomFixMode;
	private Camera camera;
	private TouchListener zoomedInAnchor;
	private TouchListener zoomedOutAnchor;
	private float maxZoom;
	private float minZoom;
	private float flingVelocity;
	private float scrollSpeed;
	private int maxVelocity;
	private boolean zoomedIn;
	private DragHandler dragHandler;
	private PinchDetector pinchDetector;
	private float baseZoom;
	private Vector2 lastTouch;
	private int tapCount;
	private boolean touching;
	private int maxTapCount;
	private Vector2 scrollDelta;
	private boolean zoomToggled;
	private Vector2 offset;
	private boolean pressed;
	private boolean needsFix;
	/**
	 * Set by a zoom toggle so that the following release does not fling.
	 */
	private boolean skipScroll;

	public SurfaceController(SurfaceControllerConfig config) {
		logTag = "YoSurfaceController";
		lastTouch = new Vector2();
		scrollDelta = new Vector2();
		offset = new Vector2();
		needsFix = false;
		skipScroll = false;
		touching = false;
		tapCount = 0;
		maxTapCount = 15;
		dragHandler = null;
		pressed = false;
		camera = config.scene.getCamera();
		zoomFixMode = config.zoomFixMode;
		zoomedInAnchor = null;
		zoomedOutAnchor = null;
		maxZoom = config.maxZoom;
		minZoom = config.minZoom;
		maxVelocity = config.maxVelocity;
		scrollSpeed = config.scrollSpeed;
		flingVelocity = config.flingVelocity;
		gestureMode = config.gestureMode;
		zoomedIn = config.initialZoomState == ZoomState.ZOOMED_IN;
		if (zoomedIn) {
			camera.setFollowTarget(zoomedOutAnchor);
		} else {
			camera.setFollowTarget(zoomedInAnchor);
		}

		dragHandler = new DragHandler(this);
		dragHandler.enabled = true;

		// A pinch detector exists only in the pinch modes with multi-touch support; when it is
		// null, the combined mode falls back to double-tap.
		if (gestureMode == GestureMode.PINCH  ||  gestureMode == GestureMode.DOUBLE_CLICK_AND_PINCH) {
			if (!MultiTouchSupport.isSupported()) {
				pinchDetector = null;
			} else {
				try {
					pinchDetector = new PinchDetector(this);
				} catch (MultiTouchException e) {
					pinchDetector = null;
				}
			}
		}

		camera.setMaxVelocity(maxVelocity, maxVelocity);
	}

	// Flings the camera along the dominant axis of the last scroll, scaled by how quickly the touch ended.
	private void applyGestureScroll() {
		if (!skipScroll) {
			Log.e("SurfaceController", "gesture scroll");
			float zoom = camera.getZoomFactor();
			// Only touches released 2 to 8 ticks after the down fling. k uses integer division:
			// tapCount 2 gives 5, 3 gives 3, 4 gives 2, and 5 to 8 give 1, each times zoom. For
			// example, with zoom 1, tapCount 3 and scrollDelta (12, -4), the offset is (36, -12);
			// the ratio 1/3 keeps x, and centerX drops by 108.
			if (tapCount >= 2  &&  tapCount <= 8) {
				float k = zoom * (10 / tapCount);
				offset.deltaX = scrollDelta.deltaX * k;
				offset.deltaY = k * scrollDelta.deltaY;
				// The weaker axis is zeroed, and a zero x counts as vertical.
				if ((float)Math.abs(offset.deltaX != 0f ? offset.deltaY / offset.deltaX : Float.POSITIVE_INFINITY) > 1.0F) {
					offset.deltaX = 0f;
				} else {
					offset.deltaY = 0f;
				}

				offset.deltaX *= 3f;
				offset.deltaY *= 3f;
				// A fling caps camera speed at flingVelocity; an unfixed scroll or a toggle
				// restores maxVelocity.
				camera.setMaxVelocity(flingVelocity, flingVelocity);
				camera.setCenter(camera.getCenterX() - offset.deltaX, camera.getCenterY() - offset.deltaY);
			}
		} else {
			skipScroll = false;
		}

	}

	@Override
	public final void onStart() {
		baseZoom = camera.getZoomFactor();
	}

	@Override
	public final void onUpdate(float elapsedTime) {
		if (touching) {
			++tapCount;
			// Past 15 ticks the double-tap window closes, and the next down starts a fresh
			// sequence.
			if (tapCount > maxTapCount) {
				touching = false;
			}
		}

	}

	@Override
	public final void onScroll(float dx, float dy) {
		Log.e("SurfaceController", "onScroll");
		float zoom = camera.getZoomFactor();
		scrollDelta.deltaX = dx;
		scrollDelta.deltaY = dy;
		Log.d("SurfaceController", "small movement {x:" + dx + ", y: " + dy + "}");
		// For the first movement after a press, moves under 10 on both axes pan the camera. A
		// larger move is dropped, clears needsFix and zeroes scrollDelta.
		if (needsFix) {
			if (!(Math.abs(dx) < 10.0F)  ||  !(Math.abs(dy) < 10.0F)) {
				needsFix = false;
				scrollDelta.deltaX = 0f;
				scrollDelta.deltaY = 0f;
				Log.e("SurfaceController", "too far");
			} else {
				camera.offsetCenter( -dx / zoom * scrollSpeed,  -dy / zoom * scrollSpeed);
				Log.e("SurfaceController", "offset fixed normal scroll");
			}
		} else if (!(Math.abs(dx) > 150.0F)  &&  !(Math.abs(dy) > 150.0F)) {
			camera.setMaxVelocity(maxVelocity, maxVelocity);
			camera.offsetCenter( -dx / zoom * scrollSpeed,  -dy / zoom * scrollSpeed);
			Log.e("SurfaceController", "no fix , x = " + dx + " , y = " + dy);
		} else {
			return;
		}

	}

	@Override
	public final void onPinch(float span) {
		// A target out of range leaves the zoom unchanged rather than clamping it: with baseZoom 1
		// and span 2, the target 2 exceeds the default 1.8.
		float toZoom = baseZoom * span;
		if (toZoom <= maxZoom  &&  toZoom >= minZoom) {
			camera.setZoomFactor(toZoom);
		}

	}

	@Override
	public final boolean onSceneTouch(TouchEvent evt) {
		zoomToggled = false;
		Log.e("SurfaceController", "onSceneTouch");
		if (pinchDetector != null) {
			pinchDetector.onTouchEvent(evt);
			if (dragHandler != null) {
				// A pinch disables dragging; the next down enables it again.
				if (pinchDetector.pinching) {
					dragHandler.enabled = false;
				} else if (evt.isActionDown()) {
					dragHandler.enabled = true;
				}
			}
		}

		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			Log.e("SurfaceController", "down");
			// && binds tighter, so this means DOUBLE_CLICK, or the combined mode without a pinch
			// detector.
			if (gestureMode == GestureMode.DOUBLE_CLICK  ||  gestureMode == GestureMode.DOUBLE_CLICK_AND_PINCH  &&  pinchDetector == null) {
				// A second tap close to the first one and soon enough toggles the zoom.
				boolean nearLastTap = touching  &&  Math.abs(lastTouch.deltaX - evt.getX()) <= 40.0F  &&  Math.abs(lastTouch.deltaY - evt.getY()) <= 40.0F;
				// Stored after the proximity check, which must compare against the previous tap.
				lastTouch.deltaX = evt.getX();
				lastTouch.deltaY = evt.getY();
				if (!touching) {
					touching = true;
					needsFix = true;
					tapCount = 0;
				} else {
					// A second down that is too far or too late still ends tracking, so a third
					// tap starts a new sequence.
					if (nearLastTap  &&  tapCount <= maxTapCount) {
						zoomToggled = true;
					}

					touching = false;
					tapCount = 0;
					if (zoomToggled) {
						skipScroll = true;
						// From zoomedIn false, the toggle applies minZoom; the flag then flips,
						// and the next toggle applies maxZoom.
						if (!zoomedIn) {
							camera.setMaxVelocity(maxVelocity, maxVelocity);
							camera.setZoomFactor(minZoom);
							camera.setFollowTarget(zoomedOutAnchor);
							Log.e(logTag, "Zoom out (zoom = true");
						} else {
							camera.setMaxVelocity(maxVelocity, maxVelocity);
							camera.setZoomFactor(maxZoom);
							camera.setFollowTarget(zoomedInAnchor);
							Log.e(logTag, "Zoom in (zoom = false");
						}

						zoomedIn = !zoomedIn;
					}
				}
			} else {
				lastTouch.deltaX = evt.getX();
				lastTouch.deltaY = evt.getY();
				touching = true;
				needsFix = true;
				tapCount = 0;
			}
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			Log.e("SurfaceController", "up");
			// NONE skips the fling. WHEN_ZOOMED_IN_ONLY flings only while zoomedIn is false,
			// WHEN_ZOOMED_OUT_ONLY only while it is true, and ALWAYS in both states.
			switch (zoomFixMode) {
			case WHEN_ZOOMED_IN_ONLY:
				if (zoomedIn) {
					return true;
				}
				break;
			case WHEN_ZOOMED_OUT_ONLY:
				if (!zoomedIn) {
					return true;
				}
				break;
			case ALWAYS:
				break;
			default:
				return true;
			}

			applyGestureScroll();
			break;
		case MotionEvent.ACTION_MOVE:
			Log.e("SurfaceController", "move");
			// A move with no prior down counts as a new press.
			if (!pressed) {
				needsFix = true;
				pressed = true;
			}

			dragHandler.onTouchEvent(evt);
		}

		return true;
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void onScale(float scaleFactor) {
		float toZoom = baseZoom * scaleFactor;
		if (toZoom <= maxZoom  &&  toZoom >= minZoom) {
			camera.setZoomFactor(toZoom);
		}

	}
}
