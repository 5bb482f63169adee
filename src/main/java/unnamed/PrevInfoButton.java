package unnamed;

final class PrevInfoButton extends Sprite {
	private StoryMapScene scene;

	/**
	 * Fixed at (16,206). Pages wrap over 0..6, so helpSprites needs at least seven entries.
	 */
	PrevInfoButton(StoryMapScene scenex, float x, float y,
			TextureRegion2 region) {
		super(16.0F, 206.0F, region);
		this.scene = scenex;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionDown()) {
			((Sprite) this.scene.helpSprites.get(this.scene.currentPage))
					.setVisible(false);
			this.scene.currentPage--;
			// Going back from page 0 wraps to page 6.
			if (this.scene.currentPage < 0)
				this.scene.currentPage = 6;
			((Sprite) this.scene.helpSprites.get(this.scene.currentPage))
					.setVisible(true);
		}
		return true;
	}
}
