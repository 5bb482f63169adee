/*
 * Runnable that detaches the given sprite, moves it far off screen, hides it, clears its touch
 * handling, stops its animation, resets it and destroys it; a null sprite is skipped.
 */
package unnamed;

import com.yodawnla.lib.YoActivity;

public final class SpriteHideTask implements Runnable {

	private final Drawable sprite;
	
	public SpriteHideTask(YoActivity activity, Drawable s) {
		sprite = s;
	}
	
	

	@Override
	public final void run() {
		if(sprite != null) {
			sprite.detach();
			sprite.setPosition(-10000f, -10000f);
			sprite.setVisible(false);
			sprite.clearTouch();
			sprite.stopAnimation();
			sprite.resetState();
			sprite.onDestroy();
		}
	}
}
