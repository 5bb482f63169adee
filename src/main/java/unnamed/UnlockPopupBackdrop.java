/*
 * Backdrop sprite of a MapSelectScene popup, placed at (400,240) on the 800 by 480 screen.
 */
package unnamed;

final class UnlockPopupBackdrop extends Sprite {

	UnlockPopupBackdrop(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(400, 240, r);
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		// Consumes every touch so taps do not pass through the shop backdrop.
		touchEvent.isActionUp();
         return true;
    }
}
