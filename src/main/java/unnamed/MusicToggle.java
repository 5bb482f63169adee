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
        	 menu.playEffect("SeClick");
        	 // State 0 means sound and music on, so a tap flips the state and both settings
        	 // together, as onEnter expects.
        	 if(getState() == 0) {
        		 setState(1);
        		 menu.setSoundEnabled(false);
        		 menu.setMusicEnabled(false);
        		 menu.configStore.setAndSave("Music", "false");
        	 } else {
        		 setState(0);
        		 menu.setSoundEnabled(true);
        		 menu.setMusicEnabled(true);
        		 menu.configStore.setAndSave("Music", "true");
        	 }
         }
         return true;
    }
}
