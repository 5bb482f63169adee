/*
 * Close button of the detail panel: it hides the panel and shows the scene's infoPanel only when a
 * release follows a press it recorded in DetailPanel.pressed.
 */
package unnamed;

final class CloseButton extends Sprite {
    private DetailPanel detailPanel;

    CloseButton(DetailPanel detailPanel2, float f, float f2, TextureRegion2 textureRegion) {
        super(580.0f, -20.0f, textureRegion);
        this.detailPanel = detailPanel2;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            this.detailPanel.pressed = true;
        } else if (touchEvent.isActionUp()) {
            if (this.detailPanel.pressed) {
                this.detailPanel.setVisible(false);
                this.detailPanel.scene.infoPanel.setVisible(true);
            }
            // Every release clears the flag, so the next close again needs its own press.
            this.detailPanel.pressed = false;
        }
        return true;
    }
}
