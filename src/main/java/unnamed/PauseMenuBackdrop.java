/*
 * Pause-menu backdrop for GameScene; its scene and position arguments are unused.
 */
package unnamed;

/**
 * Consumes every touch at a fixed (400,240), doing nothing with it.
 */
final class PauseMenuBackdrop extends Sprite {

    PauseMenuBackdrop(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(400F, 240F, textureregion);
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        // The isActionDown result is discarded; only the returned true matters.
        touchevent.isActionDown();
        return true;
    }
}
