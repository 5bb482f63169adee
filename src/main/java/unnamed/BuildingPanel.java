/*
 * Builds the building page of the detail UI on the owning DetailPanel's scene detailLayer: castle,
 * farm and granary buy buttons with price labels, plus a tag button.
 * DetailPanel.showSecondaryOptions and hideBuildButtons drive the setBuy*Visible methods, which
 * register a button as a touch area only as it becomes visible. setPanelVisible shows or hides the
 * page and sets its draw order by z-index.
 */
package unnamed;

import android.util.Log;
import com.yodawnla.hey.R;

final class BuildingPanel extends Sprite {
    final DetailPanel detailPanel;
    Sprite tagButton;
    /**
     * Whether tagButton is currently a touch area; DetailPanel.setVisible reads and flips it so
     * registering and unregistering stay paired.
     */
    boolean added = false;
    private IconButton castleButton;
    private TextButton castlePriceText;
    private IconButton farmButton;
    private TextButton farmPriceText;
    private IconButton granaryButton;
    private TextButton granaryPriceText;

    public BuildingPanel(DetailPanel detailPanel2, float f, float f2, TextureRegion2 textureRegion) {
        super(f, f2, textureRegion);
        this.detailPanel = detailPanel2;
        // The panel background is not left as a touch area; only buttons registered later receive
        // touches.
        this.detailPanel.scene.detailLayer.unregisterTouchArea((Drawable) this);
        this.detailPanel.scene.detailLayer.attachChild(this);
        // The tag is attached to the layer, not to this panel, so its position is in layer
        // coordinates: from DetailPanel's (405, 330) it lands at (560, 289), 41 units above the
        // panel's top.
        BuildTabButton techInfoButton = new BuildTabButton(this, f + 155.0f, f2 - 41.0f, this.detailPanel.scene.loadTexture("Tag"));
        this.tagButton = techInfoButton;
        this.detailPanel.scene.detailLayer.unregisterTouchArea((Drawable) techInfoButton);
        this.detailPanel.scene.detailLayer.attachChild(techInfoButton);
        // Buy buttons are children, so their coordinates are relative to this panel; they take no
        // touches until a setBuy*Visible call registers them.
        BuyCastleButton buyCastleButton = new BuyCastleButton(this, 30.0f, 18.0f, this.detailPanel.scene.loadTiledTexture("Castle").getRegion());
        this.castleButton = buyCastleButton;
        buyCastleButton.setScale(1.1f, 1.0f);
        this.castleButton.setCurrentTileIndex(3);
        attachChild(this.castleButton);
        Font font = detailPanel2.scene.getFont("White20");
        // The price labels 20, 11 and 22 match the pay amounts in the buy buttons and the
        // thresholds in showSecondaryOptions.
        TextButton textButton = new TextButton(45.0f, 108.0f, font, Integer.toString(20));
        this.castlePriceText = textButton;
        textButton.setColor(1.0f, 1.0f, 1.0f);
        attachChild(this.castlePriceText);
        BuyFarmButton buyFarmButton = new BuyFarmButton(this, 110.0f, 8.0f, this.detailPanel.scene.loadTiledTexture("Farm").getRegion());
        this.farmButton = buyFarmButton;
        buyFarmButton.setScale(1.1f, 1.3f);
        this.farmButton.setCurrentTileIndex(4);
        attachChild(this.farmButton);
        TextButton textButton2 = new TextButton(125.0f, 108.0f, font, Integer.toString(11));
        this.farmPriceText = textButton2;
        textButton2.setColor(1.0f, 1.0f, 1.0f);
        attachChild(this.farmPriceText);
        BuyGranaryButton buyGranaryButton = new BuyGranaryButton(this, 195.0f, 8.0f, this.detailPanel.scene.loadTiledTexture("Granary").getRegion());
        this.granaryButton = buyGranaryButton;
        buyGranaryButton.setScale(1.1f, 1.3f);
        this.granaryButton.setCurrentTileIndex(5);
        attachChild(this.granaryButton);
        TextButton textButton3 = new TextButton(215.0f, 108.0f, font, Integer.toString(22));
        this.granaryPriceText = textButton3;
        textButton3.setColor(1.0f, 1.0f, 1.0f);
        attachChild(this.granaryPriceText);
        TextButton textButton4 = new TextButton(20.0f, 11.0f, font, this.detailPanel.scene.getResString(R.string.text_buildingTag));
        textButton4.setColor(0.0f, 0.0f, 0.0f);
        this.tagButton.attachChild(textButton4);
    }

    /**
     * Hiding bypasses the page-visibility check in the setters, so this also unregisters the
     * buttons while the page is hidden.
     */
    public final void hideBuildButtons() {
        setBuyCastleVisible(false);
        setBuyFarmVisible(false);
        setBuyGranaryVisible(false);
    }

    /**
     * Showing is allowed only while the page is visible, hiding always; a call that matches the
     * button's current visibility does nothing, so this method never registers or unregisters it
     * twice in a row. Example: page hidden and z true leaves the castle button untouched.
     */
    void setBuyCastleVisible(boolean z) {
        if ((isVisible() || !z) && this.castleButton.isVisible() != z) {
            Log.d("BuildingPanel", "setBuyCastleVisible : " + Boolean.toString(z));
            if (z) {
                this.detailPanel.scene.detailLayer.registerTouchArea(this.castleButton);
            } else {
                this.detailPanel.scene.detailLayer.unregisterTouchArea(this.castleButton);
            }
            this.castleButton.setVisible(z);
            this.castlePriceText.setVisible(z);
        }
    }

    /**
     * Same guard and pairing as setBuyCastleVisible, applied to the farm button and its price.
     */
    void setBuyFarmVisible(boolean z) {
        if ((isVisible() || !z) && this.farmButton.isVisible() != z) {
            Log.d("BuildingPanel", "setBuyFarmVisible : " + Boolean.toString(z));
            if (z) {
                this.detailPanel.scene.detailLayer.registerTouchArea(this.farmButton);
            } else {
                this.detailPanel.scene.detailLayer.unregisterTouchArea(this.farmButton);
            }
            this.farmButton.setVisible(z);
            this.farmPriceText.setVisible(z);
        }
    }

    void setBuyGranaryVisible(boolean z) {
        if ((isVisible() || !z) && this.granaryButton.isVisible() != z) {
            Log.d("BuildingPanel", "setBuyFarmVisible : " + Boolean.toString(z));
            if (z) {
                this.detailPanel.scene.detailLayer.registerTouchArea(this.granaryButton);
            } else {
                this.detailPanel.scene.detailLayer.unregisterTouchArea(this.granaryButton);
            }
            this.granaryButton.setVisible(z);
            this.granaryPriceText.setVisible(z);
        }
    }

    /**
     * Calls Sprite's setVisible, then orders: shown puts the page at 999 and its tag at 1000 so
     * the tag draws on top; hidden sends both to -1. The layer is re-sorted by DetailPanel
     * afterwards.
     */
    public final void setPanelVisible(boolean z) {
        super.setVisible(z);
        if (z) {
            setZIndex(999);
            this.tagButton.setZIndex(1000);
            return;
        }
        this.tagButton.setZIndex(-1);
        setZIndex(-1);
    }
}
