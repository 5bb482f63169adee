/*
 * Fifth story map slot at a fixed (610, 120). While lockFive is hidden, a release plays the click
 * and either starts a stage or, on page 2, opens the story HUD.
 */
package unnamed;

final class StorySlot5Button extends Sprite {
	private StoryMapScene scene;

	StorySlot5Button(StoryMapScene s, float x, float y, TextureRegion2 r) {
		// The position is fixed at (610, 120), whatever x and y are passed.
		super(610, 120, r);
		scene = s;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			// A visible lockFive still consumes the tap, and a pageIndex outside 1 to 3 only plays
			// the click.
			if(!scene.lockFive.isVisible()) {
				scene.playEffect("SeClick");
				switch(scene.pageIndex) {
				case 1:
					scene.setupAndBegin(1, 1, 1, "4.xml");
					break;
				case 2:
					// Page 2 starts stage 6 directly and shows the story HUD instead of loading a
					// stage file.
					scene.storyPicture.setCurrentTileIndex(6);
					scene.showStoryText(6);
					// Frame 6 and its text are set before the HUD is attached, the same order
					// StorySlot1Button uses for frame 0.
					scene.sceneNodes.setChildScene(scene.storyHud, false, true, false);
					break;
				case 3:
					scene.setupAndBegin(1, 4, 3, "21.xml");
					break;
				default:
					break;
				}
			}
         }
         return true;
    }
}
