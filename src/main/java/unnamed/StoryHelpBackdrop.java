/*
 * Backdrop of the story map's help pages; its scene and position arguments are unused.
 */
package unnamed;

/**
 * Consumes every touch at a fixed (400,240), doing nothing with it.
 */
final class StoryHelpBackdrop extends Sprite {

	StoryHelpBackdrop(StoryMapScene storyMapScene, float x,
			float y, TextureRegion2 region) {
		super(400.0F, 240.0F, region);
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent,
			float x, float y) {
		// The result is thrown away, so presses, moves and releases are all treated alike.
		touchEvent.isActionDown();
		return true;
	}
}
