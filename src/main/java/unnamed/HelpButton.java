/*
 * Story-map button that ignores the position it is given and opens helpHud as a child layer of the
 * scene's nodes when released.
 */
package unnamed;

/**
 * Help button of the story map, fixed at (680, 25): opens the help pages (helpHud) on release.
 */
final class HelpButton extends Sprite {
	private StoryMapScene scene;

	HelpButton(StoryMapScene s, float x, float y, TextureRegion2 r) {
		super(680, 25, r);
		scene = s;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
		if (touchEvent.isActionUp()) {
			// Uses StoryMapScene's playEffect, which is called before the layer opens.
			scene.playEffect("SeClick");
			scene.sceneNodes.setChildScene(scene.helpHud, false, true, false);
		}
		return true;
	}
}
