/*
 * Routes the release through the scene's playEffect and changeScene, naming the target by the
 * string key TitleScene.
 */
package unnamed;

/**
 * Back button of the story map, fixed at (50, 385): returns to the title on release.
 */
final class StoryBackToTitleButton extends Sprite {
	private StoryMapScene scene;

	StoryBackToTitleButton(StoryMapScene s, float x, float y, TextureRegion2 r) {
		super(50, 385, r);
		scene = s;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
		if (touchEvent.isActionUp()) {
			scene.playEffect("SeClick");
			scene.changeScene("TitleScene");
		}
		// Every touch returns true, so presses and moves are consumed too.
		return true;
	}
}
