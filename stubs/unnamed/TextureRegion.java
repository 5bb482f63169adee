// Plain stand-in for the 2D game engine the scenes were built on: a texture region, its pixels a placeholder PNG from the assets.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yodawnla.lib.YoActivity;

import java.io.IOException;
import java.io.InputStream;

public class TextureRegion {
	final String mName;
	final Bitmap mBitmap;
	final int mCols, mRows;
	/** One tile's size; 64 x 64 when there is no image. */
	float mWidth = 64, mHeight = 64;
	boolean mFlippedX;

	TextureRegion(String name, String src, int cols, int rows) {
		mName = name;
		mBitmap = src == null ? null : load(src);
		mCols = cols;
		mRows = rows;
		if (mBitmap != null) {
			mWidth = mBitmap.getWidth() / cols;
			mHeight = mBitmap.getHeight() / rows;
		}
	}

	TextureRegion(TextureRegion from) {
		mName = from.mName;
		mBitmap = from.mBitmap;
		mCols = from.mCols;
		mRows = from.mRows;
		mWidth = from.mWidth;
		mHeight = from.mHeight;
		mFlippedX = from.mFlippedX;
	}

	/** The asset image, or null when there is none. */
	static Bitmap load(String assetPath) {
		try (InputStream in = YoActivity.getInstance().getAssets().open(assetPath)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}
}
