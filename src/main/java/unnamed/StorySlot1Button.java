/*
 * Release handler guarded by lockOne: while that lock sprite is visible the slot stays silent;
 * otherwise it plays the click and branches on pageIndex.
 */
package unnamed;

/**
 * Button for the first slot of the story map; what it starts depends on scene.pageIndex.
 */
final class StorySlot1Button extends Sprite {
	private StoryMapScene scene;

	StorySlot1Button(StoryMapScene s, float x, float y, TextureRegion2 r) {
		// The x and y arguments are ignored; this button always sits at (50, 120).
		super(50, 120, r);
		scene = s;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			if(!scene.lockOne.isVisible()) {
				scene.playEffect("SeClick");
				switch(scene.pageIndex) {
				case 1:
					// Page 1 starts stage 0 directly and shows the story HUD instead of loading a
					// stage file.
					scene.storyPicture.setCurrentTileIndex(0);
					// The HUD is attached after frame 0 and its text are set, so it opens showing
					// them; StoryNextButton then steps through the frames that follow.
					scene.showStoryText(0);
					scene.sceneNodes.setChildScene(scene.storyHud, false, true, false);
					break;
				case 2:
					// Pages 2 and 3 instead hand three numbers and a stage file name to
					// setupAndBegin.
					scene.setupAndBegin(1, 1, 2, "9.xml");
					break;
				case 3:
					scene.setupAndBegin(1, 3, 3, "17.xml");
					break;
				default:
					// A pageIndex outside 1 to 3 still plays the click.
					break;
				}
			}
         }
         return true;
    }
}
