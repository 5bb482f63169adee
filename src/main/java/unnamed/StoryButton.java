/*
 * Title menu button that, on release, plays the click effect and switches to the story mode scene.
 */
package unnamed;

final class StoryButton extends Sprite {
	private MenuScene menu;

	StoryButton(MenuScene m, float x, float y, TextureRegion2 r) {
		super(180, 375, r);
		menu = m;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
        	 menu.playEffect("SeClick");
        	 menu.changeScene("StoryModScene");
         }
         return true;
    }
}
