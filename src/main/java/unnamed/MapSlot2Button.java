/*
 * Second of the five map select level slots. It reads scene.pageState and hands selectLevel the
 * second level of that page.
 */
package unnamed;

final class MapSlot2Button extends ClickableSprite {
	private MapSelectScene scene;

	MapSlot2Button(MapSelectScene cs, float x, float y, SpriteTexture r) {
		// Fixed at (405, 25), 75 to the right of slot 1 and higher; x and y are unused.
		super(405, 25, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 // Plays on every release, before the page is checked.
        	 scene.playEffect("SeClick");
        	 // pageState 1 to 7 selects level 5 × (pageState − 1) + 2, so page 3 gives 12; other
        	 // values do nothing.
        	 switch(scene.pageState) {
        	 case 1:
        		 scene.selectLevel(2);
        		 break;
        	 case 2:
        		 scene.selectLevel(7);
        		 break;
        	 case 3:
        		 scene.selectLevel(12);
        		 break;
        	 case 4:
        		 scene.selectLevel(17);
        		 break;
        	 case 5:
        		 scene.selectLevel(22);
        		 break;
        	 case 6:
        		 scene.selectLevel(27);
        		 break;
        	 // Page 7, the last, gives 32, the highest level this slot reaches.
        	 case 7:
        		 scene.selectLevel(32);
        		 break;
        	 default:
        		 break;
        	 }
         }
         // Presses and moves are consumed as well.
         return true;
    }
}
