/*
 * Tab sprite that reaches the detail panel, and that panel's scene, through its BuildingPanel.
 * Unlike the basic tab, it uses the position passed in.
 */
package unnamed;

import com.yodawnla.hey.R;

final class BuildTabButton extends Sprite {
    private BuildingPanel panel;

    BuildTabButton(BuildingPanel buildingPanel, float f, float f2, TextureRegion2 textureRegion) {
        super(f, f2, textureRegion);
        this.panel = buildingPanel;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        // On press, switches the detail panel to building mode 1 before triggering tech 3 with two
        // localized texts.
        if (touchEvent.isActionDown()) {
            this.panel.detailPanel.setMode(1);
            // The two texts come from Android string resources through getResString, so they
            // follow the device's language.
            this.panel.detailPanel.scene.triggerTech(3, this.panel.detailPanel.scene.getResString(R.string.text_3tech2), this.panel.detailPanel.scene.getResString(R.string.text_3tech3));
        }
        return true;
    }
}
