/*
 * Opens the in-game menu when a release follows a press on this button: it sets menuOpen, clears
 * the current child scene, calls showHud and makes menuLayer the child scene.
 */
package unnamed;

import android.util.Log;

final class OptionButton extends Sprite {
	OptionButton(InfoPanel pip, float pX, float pY, TextureRegion texture) {
		super(20, 420, texture);
		this.panel = pip;
	}
	private InfoPanel panel;
	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			this.panel.optionPressed = true;
		} else if (pSceneTouchEvent.isActionUp()) {
			if (this.panel.optionPressed) {
				Log.d("OPTION", "BTN");
				panel.gameScene.menuOpen = true;   			
				panel.gameScene.sceneNodes.clearChildScene();
				panel.gameScene.showHud("null");
				panel.gameScene.sceneNodes.setChildScene(panel.gameScene.menuLayer, false, true, false);
			}
			// Cleared on every release, so a release without a press cannot open the menu.
			panel.optionPressed = false;
		}			
		return true;
	}
}
