// Plain stand-in for the 2D game engine the scenes were built on: a font (name, size, colour).
package unnamed;

import android.graphics.Paint;

public class TextFont {
	final String mName;
	final float mSize;
	final int mColor;
	final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TextFont(String name, float size, int color) {
		mName = name;
		mSize = size;
		mColor = color;
		mPaint.setTextSize(size);
	}

	/** Width of the widest line. */
	float measure(String text) {
		float width = 0;
		for (String line : text.split("\n", -1)) {
			width = Math.max(width, mPaint.measureText(line));
		}
		return width;
	}
}
