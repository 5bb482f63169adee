/*
 * Touch handler for the game's help overlay that moves forward one help page per press. It hides
 * the entry of scene.helpSprites at scene.helpPage, steps helpPage and shows the new entry. It
 * shares helpPage with HelpPrevPageButton, so both must keep the same 0 to 6 range.
 */
package unnamed;

final class HelpNextPageButton extends Sprite {

    private GameScene scene;

    /**
     * Fixed at (743,206). Pages wrap over 0..6, so helpSprites needs at least seven entries.
     */
    HelpNextPageButton(GameScene gamescene, float x, float y, TextureRegion2 textureregion) {
        super(743F, 206F, textureregion);
        scene = gamescene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        // Acts on press rather than release, and every touch is consumed.
        if(touchevent.isActionDown()) {
            ((Button) scene.helpSprites.get(scene.helpPage)).setVisible(false);
            // From page 3 this hides entry 3 and shows entry 4.
            scene.helpPage++;
            if(scene.helpPage > 6) {
                // Going forward from page 6 wraps to page 0.
                scene.helpPage = 0;
            }
            ((Button) scene.helpSprites.get(scene.helpPage)).setVisible(true);
            // There is now a page before this one, so the previous arrow becomes usable.
            scene.prevPageArrow.setEnabled(true);
        }
        return true;
    }
}
