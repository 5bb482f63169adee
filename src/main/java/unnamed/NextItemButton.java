package unnamed;

final class NextItemButton extends Sprite {
	private StoryMapScene scene;

	/**
	 * Fixed at (743,206). Pages wrap over 0..6, so helpSprites needs at least seven entries.
	 */
	NextItemButton(StoryMapScene scenex, float x, float y,
			TextureRegion2 region) {
		super(743.0F, 206.0F, region);
		this.scene = scenex;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionDown()) {
			((Sprite) this.scene.helpSprites.get(this.scene.currentPage))
					.setVisible(false);
			this.scene.currentPage++;
			// Going forward from page 6 wraps to page 0.
			if (this.scene.currentPage > 6)
				this.scene.currentPage = 0;
			((Sprite) this.scene.helpSprites.get(this.scene.currentPage))
					.setVisible(true);
		}
		return true;
	}
}
