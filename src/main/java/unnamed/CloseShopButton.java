package unnamed;

final class CloseShopButton extends Sprite {

	CloseShopButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(400, 240, r);
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		// Consumes every touch so taps do not pass through the shop backdrop.
		touchEvent.isActionUp();
         return true;
    }
}
