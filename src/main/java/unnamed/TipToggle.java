/*
 * Options-overlay toggle for the Tip setting. Each release flips the tile, saving "0" when moving
 * to tile 1 and "1" when moving back to tile 0, which matches how MenuScene.onEnter reads it.
 */
package unnamed;

final class TipToggle extends ClickableSprite {
	private MenuScene menu;

	TipToggle(MenuScene m, float x, float y, SpriteTexture r) {
		super(50, 200, r);
		menu = m;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 menu.playEffect("SeClick");
        	 if(getCurrentTileIndex() == 0) {
        		 menu.configStore.setAndSave("Tip", "0");
        		 setCurrentTileIndex(1);
        	 } else {
        		 menu.configStore.setAndSave("Tip", "1");
        		 setCurrentTileIndex(0);
        	 }
         }
         return true;
    }
}
