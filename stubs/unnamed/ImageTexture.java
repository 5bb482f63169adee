// Plain stand-in for the 2D game engine the scenes were built on: an image texture from the assets.
package unnamed;

import android.graphics.Bitmap;

import com.yodawnla.lib.YoActivity;

public class ImageTexture {
	final Bitmap mBitmap;

	public ImageTexture(YoActivity activity, String assetPath) {
		mBitmap = TextureRegion.load(assetPath);
	}
}
