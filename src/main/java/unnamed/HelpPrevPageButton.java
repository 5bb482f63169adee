/*
 * Touch handler for the game's help overlay that moves back one help page per press. It swaps
 * visibility between the current and previous entries of scene.helpSprites. It shares
 * scene.helpPage with HelpNextPageButton but, unlike it, changes no arrow state.
 */
package unnamed;

final class HelpPrevPageButton extends Sprite {

    private GameScene scene;

    /**
     * Fixed at (16,206). Pages wrap over 0..6, so helpSprites needs at least seven entries.
     */
    HelpPrevPageButton(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(16F, 206F, textureregion);
        scene = gamescene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        // Acts on press, not release; x and y are never read.
        if(touchevent.isActionDown()) {
            ((Button) scene.helpSprites.get(scene.helpPage)).setVisible(false);
            scene.helpPage--;
            if(scene.helpPage < 0) {
                // Going back from page 0 wraps to page 6.
                scene.helpPage = 6;
            }
            ((Button) scene.helpSprites.get(scene.helpPage)).setVisible(true);
        }
        return true;
    }
}
