/*
 * Tab sprite of DetailPanel. It ignores the position it is given, and pressing it sets the panel
 * to mode 0; every touch is reported as handled.
 */
package unnamed;

final class BasicTabButton extends Sprite {
    private DetailPanel detailPanel;

    BasicTabButton(DetailPanel detailPanel2, float f, float f2, TextureRegion2 textureRegion) {
        super(227.0f, -41.0f, textureRegion);
        this.detailPanel = detailPanel2;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        // Acts on press rather than release, returning the detail panel to mode 0.
        if (touchEvent.isActionDown()) {
            this.detailPanel.setMode(0);
        }
        return true;
    }
}
