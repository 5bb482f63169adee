/*
 * Title-menu button at (685,360) that opens the options layer of MenuScene on release.
 */
package unnamed;

final class TitleOptionButton extends Sprite {
	private MenuScene menu;

	TitleOptionButton(MenuScene m, float x, float y, TextureRegion2 r) {
		super(685, 360, r);
		menu = m;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 menu.playEffect("SeClick");
        	 // Shows the hidden options overlay; OptionsOkButton's clearChildScene() closes it again.
        	 menu.sceneNodes.setChildScene(menu.optionsLayer, false, true, false);
         }
         // Every event is taken, including press and move, so none passes to the sprites below.
         return true;
    }
}
