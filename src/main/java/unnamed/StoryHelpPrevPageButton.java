/*
 * Back arrow of the story map's help pages. It mirrors StoryHelpNextPageButton on the shared
 * scene.helpPage and swaps visibility between the old and new entries of helpSprites.
 */
package unnamed;

final class StoryHelpPrevPageButton extends Sprite {
	private StoryMapScene scene;

	/**
	 * Fixed at (16,206). Pages wrap over 0..6, so helpSprites needs at least seven entries.
	 */
	StoryHelpPrevPageButton(StoryMapScene scenex, float x, float y,
			TextureRegion2 region) {
		super(16.0F, 206.0F, region);
		this.scene = scenex;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		// Acts on press; from page 4 it hides entry 4 and shows entry 3.
		if (touchEvent.isActionDown()) {
			((Sprite) this.scene.helpSprites.get(this.scene.helpPage))
					.setVisible(false);
			this.scene.helpPage--;
			// Going back from page 0 wraps to page 6.
			if (this.scene.helpPage < 0)
				this.scene.helpPage = 6;
			((Sprite) this.scene.helpSprites.get(this.scene.helpPage))
					.setVisible(true);
		}
		return true;
	}
}
