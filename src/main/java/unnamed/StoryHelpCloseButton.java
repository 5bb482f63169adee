/*
 * Closes by clearing sceneNodes' child scene, so whatever child layer is attached at the time goes
 * with it.
 */
package unnamed;

/**
 * Close button of the story map's help pages, fixed at (730, 20): closes them on release.
 */
final class StoryHelpCloseButton extends Sprite {
	private StoryMapScene scene;

	StoryHelpCloseButton(StoryMapScene s, float x, float y, TextureRegion2 r) {
		super(730, 20, r);
		scene = s;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
		if (touchEvent.isActionUp()) {
			scene.playEffect("SeClick");
			scene.sceneNodes.clearChildScene();
		}
		// Presses and moves are consumed as well.
		return true;
	}
}
