package unnamed;

final class OptionButton2 extends Sprite {
	private MenuScene menu;

	OptionButton2(MenuScene m, float x, float y, TextureRegion2 r) {
		super(685, 360, r);
		menu = m;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 menu.playEffect("SeClick");
        	 // Shows the hidden options overlay; StartButton's back() closes it again.
        	 menu.sceneNodes.setChildScene(menu.entityLayer, false, true, false);
         }
         return true;
    }
}
