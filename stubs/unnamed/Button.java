// Plain stand-in for the 2D game engine the scenes were built on: a textured quad.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;

public class Button extends Drawable {
	final TextureRegion mRegion;
	int mTile;
	boolean mEnabled = true, mClickable = true, mFlipX;

	public Button(float x, float y, TextureRegion region) {
		this(x, y, region.mWidth, region.mHeight, region);
	}

	Button(float x, float y, float width, float height, TextureRegion region) {
		super(x, y, width, height);
		mRegion = region;
		mFlipX = region.mFlippedX;
	}

	// Flags only: the game never gates touches on them.
	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}

	public void setClickable(boolean clickable) {
		mClickable = clickable;
	}

	public void setFlipX(boolean flipX) {
		mFlipX = flipX;
	}

	@Override
	void drawSelf(Canvas canvas, Paint paint) {
		RectF dst = new RectF(0, 0, mWidth, mHeight);
		paint.reset();
		if (mRegion.mBitmap == null) {
			paint.setColor(Color.GRAY);
			canvas.drawRect(dst, paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(12);
			canvas.drawText(mRegion.mName, 2, 12, paint);
			return;
		}
		int tiles = mRegion.mCols * mRegion.mRows;
		int tile = ((mTile % tiles) + tiles) % tiles;
		int w = mRegion.mBitmap.getWidth() / mRegion.mCols, h = mRegion.mBitmap.getHeight() / mRegion.mRows;
		Rect src = new Rect(tile % mRegion.mCols * w, tile / mRegion.mCols * h, 0, 0);
		src.right = src.left + w;
		src.bottom = src.top + h;
		if (mRed != 1 || mGreen != 1 || mBlue != 1) {
			paint.setColorFilter(new PorterDuffColorFilter(Color.rgb(mRed, mGreen, mBlue), PorterDuff.Mode.MULTIPLY));
		}
		canvas.save();
		if (mFlipX) {
			canvas.scale(-1, 1, mWidth / 2, 0);
		}
		canvas.drawBitmap(mRegion.mBitmap, src, dst, paint);
		canvas.restore();
	}
}
