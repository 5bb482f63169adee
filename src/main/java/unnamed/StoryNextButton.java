/*
 * Next button of the story HUD. On release it advances storyPicture one frame and refreshes the
 * text through showStoryText, or closes the child layer at set frames.
 */
package unnamed;

final class StoryNextButton extends Sprite {

	private StoryMapScene scene;

	StoryNextButton(StoryMapScene scenex, float x, float y, TextureRegion2 region) {
		// Fixed at (310, 410); x and y are unused.
		super(310.0F, 410.0F, region);
		this.scene = scenex;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionUp()) {
			this.scene.getSound("SeClick").play();
			int i = this.scene.storyPicture.getCurrentTileIndex();
			// Days 2, 5, 8, 11 and 14 close the child layer instead of advancing; otherwise day 3
			// becomes 4, and so on.
			if ((i == 2) || (i == 5) || (i == 8) || (i == 11)
					|| (i == 14))
				this.scene.sceneNodes.clearChildScene();
			else {
				// Frame 0 becomes 1 and text 1 is shown; a second press gives frame 2, and the
				// press after that closes the layer.
				this.scene.storyPicture.setCurrentTileIndex(1 + this.scene.storyPicture.getCurrentTileIndex());
				this.scene.showStoryText(this.scene.storyPicture.getCurrentTileIndex());
			}
		}
		return true;
	}
}
