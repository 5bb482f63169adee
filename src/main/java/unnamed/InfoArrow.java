/*
 * Toggles the info panel on release: an expanded panel starts its slide-out and is marked
 * collapsed, otherwise show() slides it back in.
 */
package unnamed;

import android.util.Log;

final class InfoArrow extends Sprite {
	InfoArrow(InfoPanel pip, float pX, float pY, TextureRegion texture) {
		super(12, 46, texture);
		this.panel = pip;
	}
	private InfoPanel panel;
	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		Log.d("InfoPanel", "arrow touched");
		if (pSceneTouchEvent.isActionUp()) {
			if (panel.expanded) {
				panel.registerModifier(panel.slideOut);
				// Reset before playing, so a repeated tap replays the slide from its start.
				panel.slideOut.reset();
				panel.slideOut.setPlaying(true);
				panel.expanded = false;
			} else {
				panel.show();
			}
		}
		return true;
	}
}
