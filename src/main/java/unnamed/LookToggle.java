/*
 * Options-overlay toggle whose tile shows the Look setting. Each release flips the tile between 0
 * and 1 and saves "0" when moving to tile 1 or "1" when moving to tile 0.
 */
package unnamed;

final class LookToggle extends ClickableSprite {
	private MenuScene menu;

	LookToggle(MenuScene m, float x, float y, SpriteTexture r) {
		super(50, 320, r);
		menu = m;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 menu.playEffect("SeClick");
        	 if(getCurrentTileIndex() == 0) {
        		 menu.configStore.setAndSave("Look", "0");
        		 setCurrentTileIndex(1);
        	 } else {
        		 menu.configStore.setAndSave("Look", "1");
        		 setCurrentTileIndex(0);
        	 }
         }
         return true;
    }
}
