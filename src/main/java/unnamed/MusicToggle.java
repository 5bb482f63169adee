/*
 * Options-overlay toggle where tile 0 means music on. Each release flips the tile, turns both
 * music and sound effects on or off, and saves "true" or "false" under Music.
 */
package unnamed;

final class MusicToggle extends ClickableSprite {
	private MenuScene menu;

	MusicToggle(MenuScene m, float x, float y, SpriteTexture r) {
		super(50, 80, r);
		menu = m;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 // The click plays before sound is switched off, so turning sound off still clicks.
        	 menu.playEffect("SeClick");
        	 if(getCurrentTileIndex() == 0) {
        		 setCurrentTileIndex(1);
        		 menu.setMusicEnabled(false);
        		 menu.setSoundEnabled(false);
        		 menu.configStore.setAndSave("Music", "false");
        	 } else {
        		 setCurrentTileIndex(0);
        		 menu.setMusicEnabled(true);
        		 menu.setSoundEnabled(true);
        		 menu.configStore.setAndSave("Music", "true");
        	 }
         }
         return true;
    }
}
