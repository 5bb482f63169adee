// Plain stand-in for the 2D game engine the scenes were built on: a scene background showing a node in screen space.
package unnamed;

import android.graphics.Canvas;

public class Background {
	private final Drawable mImage;

	Background() {
		mImage = null;
	}

	public Background(Drawable image) {
		mImage = image;
	}

	void draw(Canvas canvas, float width, float height) {
		GameView.drawTree(canvas, mImage);
	}
}
