/*
 * Fourth story map slot. While lockFour is hidden, a release plays the click and starts a stage
 * through setupAndBegin, choosing its numbers and XML file by page.
 */
package unnamed;

final class StorySlot4Button extends Sprite {
	private StoryMapScene scene;

	StorySlot4Button(StoryMapScene s, float x, float y, TextureRegion2 r) {
		// The position is fixed at (470, 120), whatever x and y are passed.
		super(470, 120, r);
		scene = s;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			// A locked button still consumes the tap, and a pageIndex outside 1 to 3 does nothing.
			if(!scene.lockFour.isVisible()) {
				scene.playEffect("SeClick");
				switch(scene.pageIndex) {
				case 1:
					// Pages 1 to 3 load 3.xml, 12.xml and 20.xml, and the third argument matches
					// the page.
					scene.setupAndBegin(1, 1, 1, "3.xml");
					break;
				case 2:
					scene.setupAndBegin(1, 1, 2, "12.xml");
					break;
				case 3:
					scene.setupAndBegin(1, 4, 3, "20.xml");
					break;
				default:
					break;
				}
			}
         }
         return true;
    }
}
