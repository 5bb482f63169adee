// Plain stand-in for the 2D game engine the scenes were built on: a plain-colour background.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;

public class ColorValue extends Background {
	private final int mColor;

	public ColorValue(float red, float green, float blue) {
		mColor = Color.rgb(red, green, blue);
	}

	@Override
	void draw(Canvas canvas, float width, float height) {
		canvas.drawColor(mColor);
	}
}
