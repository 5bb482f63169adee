// Plain stand-in for the 2D game engine the scenes were built on: the game's sea, its image repeated over the screen.
package unnamed;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

public class SeaBackground extends Background {
	private final ImageTexture mImage;

	public SeaBackground(float width, float height, BufferManager bufferManager, ImageTexture image) {
		mImage = image;
	}

	@Override
	void draw(Canvas canvas, float width, float height) {
		if (mImage.mBitmap == null) {
			canvas.drawColor(Color.rgb(40, 90, 170));
			return;
		}
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(mImage.mBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		canvas.drawRect(0, 0, width, height, paint);
	}
}
