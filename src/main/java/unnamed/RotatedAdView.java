/*
 * Ad banner view that draws its content rotated 90 degrees about its top-left corner.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.yodawnla.lib.YoActivity;

public final class RotatedAdView extends AdView {

      public RotatedAdView(YoActivity owner,
			Activity activity, AdSize size, String id) {
		super(activity, size, id);
	}

	@Override
	public final void onDraw(Canvas canvas) {
            // save and restore bracket the rotation so that later drawing on this canvas is not
            // turned.
            canvas.save();
            canvas.rotate(90.0F, 0.0F, 0.0F);
            super.onDraw(canvas);
            canvas.restore();
          }
}
