/*
 * Full-screen backdrop of the menu's options overlay, centred at (400, 240). Its MenuScene and
 * position arguments are unused.
 */
package unnamed;

final class OptionsBackdrop extends Sprite {

	OptionsBackdrop(MenuScene m, float x, float y, TextureRegion2 r) {
		super(400, 240, r);
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		// Consumes every touch on the backdrop so that nothing beneath reacts.
		touchEvent.isActionUp();
         return true;
    }
}
