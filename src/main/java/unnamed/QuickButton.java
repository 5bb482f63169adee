/*
 * Title menu button that, on release, plays the click effect and switches to the quick mode scene.
 */
package unnamed;

final class QuickButton extends Sprite {
	private MenuScene menu;

	QuickButton(MenuScene m, float x, float y, TextureRegion2 r) {
		super(510, 375, r);
		menu = m;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 menu.playEffect("SeClick");
        	 menu.changeScene("QuickModScene");
         }
         return true;
    }
}
