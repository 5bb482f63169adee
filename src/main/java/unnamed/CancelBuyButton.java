/*
 * Sprite button in the map purchase prompt that, on release, plays the click effect and closes the
 * prompt without touching gold or unlock data.
 */
package unnamed;

final class CancelBuyButton extends Sprite {
	private MapSelectScene scene;

	CancelBuyButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(410, 260, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 scene.playEffect("SeClick");
        	 scene.sceneNodes.clearChildScene();
         }
         return true;
    }
}
