/*
 * Sprite at a fixed point whose touch handler reports every touch as handled and ignores the
 * position it is given.
 */
package unnamed;

/**
 * Consumes every touch at a fixed (400,240), doing nothing with it.
 */
final class EndGameBackdrop extends Sprite {

	EndGameBackdrop(GameScene gameScene, float x,
			float y, TextureRegion2 region) {
		super(400.0F, 240.0F, region);
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent,
			float x, float y) {
		touchEvent.isActionDown();
		return true;
	}
}
