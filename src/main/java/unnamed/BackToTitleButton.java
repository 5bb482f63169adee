/*
 * Sprite button on the map selection scene that, when the finger is released, plays the click
 * effect and switches to the title scene.
 */
package unnamed;

final class BackToTitleButton extends Sprite {
	private MapSelectScene scene;

	BackToTitleButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(35, 405, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 scene.playEffect("SeClick");
        	 scene.changeScene("TitleScene");
         }
         return true;
    }
}
