/*
 * Forward arrow of the story map's help pages. Each press hides the current entry of
 * scene.helpSprites, moves scene.helpPage on by one and shows that entry. It shares helpPage with
 * StoryHelpPrevPageButton.
 */
package unnamed;

final class StoryHelpNextPageButton extends Sprite {
	private StoryMapScene scene;

	/**
	 * Fixed at (743,206). Pages wrap over 0..6, so helpSprites needs at least seven entries.
	 */
	StoryHelpNextPageButton(StoryMapScene scenex, float x, float y,
			TextureRegion2 region) {
		super(743.0F, 206.0F, region);
		this.scene = scenex;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		// Acts on press, and unlike the game's help arrow it enables no other button.
		if (touchEvent.isActionDown()) {
			((Sprite) this.scene.helpSprites.get(this.scene.helpPage))
					.setVisible(false);
			this.scene.helpPage++;
			// Going forward from page 6 wraps to page 0.
			if (this.scene.helpPage > 6)
				this.scene.helpPage = 0;
			((Sprite) this.scene.helpSprites.get(this.scene.helpPage))
					.setVisible(true);
		}
		return true;
	}
}
