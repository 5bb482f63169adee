package unnamed;

final class GrowButton extends Sprite {

	private StoryMapScene scene;

	GrowButton(StoryMapScene scenex, float x, float y, TextureRegion2 region) {
		super(310.0F, 410.0F, region);
		this.scene = scenex;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionUp()) {
			this.scene.getSound("SeClick").play();
			int i = this.scene.storyLayer.getCurrentTileIndex();
			// Days 2, 5, 8, 11 and 14 close the child layer instead of advancing; otherwise day 3
			// becomes 4, and so on.
			if ((i == 2) || (i == 5) || (i == 8) || (i == 11)
					|| (i == 14))
				this.scene.sceneNodes.clearChildScene();
			else {
				this.scene.storyLayer.setCurrentTileIndex(1 + this.scene.storyLayer.getCurrentTileIndex());
				this.scene.startStage(this.scene.storyLayer.getCurrentTileIndex());
			}
		}
		return true;
	}
}
