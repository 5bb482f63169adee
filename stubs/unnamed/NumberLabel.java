// Plain stand-in for the 2D game engine the scenes were built on: a text node.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class NumberLabel extends Drawable {
	final TextFont mFont;
	/** The shown text, mirrored into both fields the game reads. */
	public String text, value;

	public NumberLabel(float x, float y, TextFont font, String text) {
		super(x, y, font.measure(text), font.mSize * text.split("\n", -1).length);
		mFont = font;
		this.text = value = text;
	}

	public void setText(String text) {
		this.text = value = text;
		mWidth = mFont.measure(text);
		mHeight = mFont.mSize * text.split("\n", -1).length;
	}

	public String getText() {
		return text;
	}

	@Override
	void drawSelf(Canvas canvas, Paint paint) {
		paint.set(mFont.mPaint);
		int c = mFont.mColor;
		paint.setColor(Color.argb(Color.alpha(c), (int) (Color.red(c) * mRed), (int) (Color.green(c) * mGreen), (int) (Color.blue(c) * mBlue)));
		float baseline = -paint.ascent();
		for (String line : text.split("\n", -1)) {
			canvas.drawText(line, 0, baseline, paint);
			baseline += mFont.mSize;
		}
	}
}
