/*
 * OK button of the menu's options overlay, at a fixed (300, 410).
 */
package unnamed;

final class OptionsOkButton extends Sprite {
	private MenuScene menu;

	OptionsOkButton(MenuScene m, float x, float y, TextureRegion2 r) {
		super(300, 410, r);
		menu = m;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 // Plays the click and goes back out of the options overlay opened by TitleOptionButton.
        	 menu.getSound("SeClick").play();
        	 // Clearing the child scene removes whatever layer is attached to sceneNodes, not only
        	 // the options overlay.
        	 menu.sceneNodes.clearChildScene();
         }
         return true;
    }
}
