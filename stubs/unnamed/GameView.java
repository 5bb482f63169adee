// Plain stand-in for the 2D game engine the scenes were built on: the view that draws the current scene on a Canvas.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class GameView extends View {
	private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GameEngine mEngine;

	public GameView(Context context, GameEngine engine) {
		super(context);
		mEngine = engine;
	}

	/**
	 * The scene's background and nodes through the camera, then its child scene and the camera
	 * HUD in screen space, all scaled from the camera size to the view.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		RootScene scene = mEngine.getScene();
		ViewCamera camera = mEngine.getCamera();
		if (scene == null) {
			return;
		}
		canvas.save();
		canvas.scale(getWidth() / camera.mWidth, getHeight() / camera.mHeight);
		drawBackground(canvas, scene, camera);
		canvas.save();
		canvas.translate(camera.mWidth / 2, camera.mHeight / 2);
		canvas.scale(camera.mZoom, camera.mZoom);
		canvas.translate(-camera.mCenterX, -camera.mCenterY);
		drawTree(canvas, scene);
		canvas.restore();
		for (RootScene layer = scene.mChild; layer != null; layer = layer.mChild) {
			drawLayer(canvas, layer, camera);
		}
		if (camera.mHud != null) {
			drawLayer(canvas, camera.mHud, camera);
		}
		canvas.restore();
	}

	private static void drawLayer(Canvas canvas, RootScene layer, ViewCamera camera) {
		if (layer.mVisible) {
			drawBackground(canvas, layer, camera);
			drawTree(canvas, layer);
		}
	}

	private static void drawBackground(Canvas canvas, RootScene scene, ViewCamera camera) {
		if (scene.mBackground != null && scene.mBackgroundEnabled) {
			scene.mBackground.draw(canvas, camera.mWidth, camera.mHeight);
		}
	}

	/** Draws a visible node and its children (by z), in the node's transform. */
	static void drawTree(Canvas canvas, Drawable node) {
		if (!node.mVisible) {
			return;
		}
		canvas.save();
		canvas.translate(node.mX + node.mScaleCenterX, node.mY + node.mScaleCenterY);
		canvas.scale(node.mScaleX, node.mScaleY);
		canvas.translate(-node.mScaleCenterX, -node.mScaleCenterY);
		node.drawSelf(canvas, PAINT);
		for (Drawable child : node.sortedChildren()) {
			drawTree(canvas, child);
		}
		canvas.restore();
	}
}
