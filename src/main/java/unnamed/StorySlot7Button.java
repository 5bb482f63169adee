/*
 * Seventh story map slot, on the lower row. While lockSeven is hidden, a release plays the click
 * and starts a stage through setupAndBegin.
 */
package unnamed;

final class StorySlot7Button extends Sprite {
	private StoryMapScene scene;

	StorySlot7Button(StoryMapScene s, float x, float y, TextureRegion2 r) {
		// The position is fixed at (190, 250), whatever x and y are passed.
		super(190, 250, r);
		scene = s;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			// A locked button still consumes the tap, and a pageIndex outside 1 to 3 does nothing.
			if(!scene.lockSeven.isVisible()) {
				scene.playEffect("SeClick");
				switch(scene.pageIndex) {
				case 1:
					scene.setupAndBegin(1, 1, 1, "6.xml");
					break;
				case 2:
					// Its arguments match StorySlot6Button's on every page; only the file differs,
					// one number higher.
					scene.setupAndBegin(1, 2, 2, "14.xml");
					break;
				case 3:
					scene.setupAndBegin(1, 5, 3, "23.xml");
					break;
				default:
					break;
				}
			}
         }
         return true;
    }
}
