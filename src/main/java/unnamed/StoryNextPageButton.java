/*
 * Forward page arrow of the story map, at a fixed (430, 370). It is paired with
 * StoryPrevPageButton over the three pages held in scene.pageIndex.
 */
package unnamed;

final class StoryNextPageButton extends Sprite {

	private StoryMapScene scene;

	StoryNextPageButton(StoryMapScene scenex, float x, float y, TextureRegion2 region) {
		super(430.0F, 370.0F, region);
		this.scene = scenex;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
		if (touchEvent.isActionUp()) {
			this.scene.playSound("SeClick");
			// Cycles 1 → 2 → 3 → 1; any other page index also goes to 1.
			if (this.scene.pageIndex == 1)
				this.scene.selectPage(2);
			else if (this.scene.pageIndex == 2)
				this.scene.selectPage(3);
			else
				this.scene.selectPage(1);
		}
		return true;
	}
}
