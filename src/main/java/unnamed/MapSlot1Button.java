/*
 * First of five level slots on the map select page. Each page holds five levels, so slot n on page
 * p picks level 5 × (p − 1) + n through scene.selectLevel, and the five slot classes differ only
 * in n and position.
 */
package unnamed;

final class MapSlot1Button extends ClickableSprite {
	private MapSelectScene scene;

	MapSlot1Button(MapSelectScene cs, float x, float y, SpriteTexture r) {
		// Fixed at (330, 70); x and y are unused.
		super(330, 70, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 // The click plays before the page is checked, so it sounds even when no level is
        	 // selected.
        	 scene.playEffect("SeClick");
        	 // pageState 1 to 7 selects level 5 × (pageState − 1) + 1, so page 3 gives 11; other
        	 // values do nothing.
        	 switch(scene.pageState) {
        	 case 1:
        		 scene.selectLevel(1);
        		 break;
        	 case 2:
        		 scene.selectLevel(6);
        		 break;
        	 case 3:
        		 scene.selectLevel(11);
        		 break;
        	 case 4:
        		 scene.selectLevel(16);
        		 break;
        	 case 5:
        		 scene.selectLevel(21);
        		 break;
        	 case 6:
        		 scene.selectLevel(26);
        		 break;
        	 case 7:
        		 scene.selectLevel(31);
        		 break;
        	 default:
        		 break;
        	 }
         }
         // Presses and moves are consumed too, not just releases.
         return true;
    }
}
