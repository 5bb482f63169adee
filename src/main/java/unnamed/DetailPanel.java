/*
 * Builds the detail panel on the scene's detailLayer: a basic page with villager and ground buy
 * buttons and food, income, expense and net-income readouts, plus an owned BuildingPanel page for
 * castle, farm and granary. scene.phase selects the page: setMode writes it and orders both pages
 * by z-index, and setVisible reads it on each show or hide. Buy buttons become visible and
 * touchable only through showPrimaryOptions and showSecondaryOptions, which show each button whose
 * price the given amount reaches.
 */
package unnamed;

import android.util.Log;
import com.yodawnla.hey.R;

final class DetailPanel extends Sprite {
    final GameScene scene;
    /**
     * Tracks whether closeButton and tagButton are registered as touch areas, flipped together
     * with that registration in setVisible.
     */
    private boolean registered = false;
    /**
     * Set by CloseButton on press and cleared on release, so only a press-then-release closes.
     */
    boolean pressed = false;
    private BuildingPanel buildingPanel;
    private Sprite closeButton;
    private Sprite tagButton;
    private IconButton buyVillagerButton;
    private TextButton villagerPriceText;
    private IconButton buyGroundButton;
    private TextButton groundPriceText;
    private TextLabel foodText;
    private TextLabel incomeText;
    private TextLabel expenseText;
    private TextLabel netIncomeText;

    public DetailPanel(GameScene gameScene, float f, float f2, TextureRegion2 textureRegion) {
        super(170.0f, 330.0f, textureRegion);
        this.scene = gameScene;
        Font font = gameScene.getFont("White20");
        // The panel background itself is not kept as a touch area.
        this.scene.detailLayer.unregisterTouchArea((Drawable) this);
        this.scene.detailLayer.attachChild(this);
        // The BuildingPanel attaches itself to the detail layer, with its tag at layer position
        // (560, 289).
        this.buildingPanel = new BuildingPanel(this, 405.0f, 330.0f, gameScene.loadTexture("BuildDetail"));
        Sprite closeButton = new CloseButton(this, 580.0f, -20.0f, gameScene.loadTexture("CloseBtn"));
        this.closeButton = closeButton;
        closeButton.setScale(1.1f);
        attachChild(this.closeButton);
        // Child of this panel, so (227, -41) puts the tag above the panel's top edge.
        Sprite tagButton = new BasicTabButton(this, 227.0f, -41.0f, gameScene.loadTexture("Tag"));
        this.tagButton = tagButton;
        attachChild(tagButton);
        TextButton textButton = new TextButton(20.0f, 11.0f, font, this.scene.getResString(R.string.text_BasicTag));
        textButton.setColor(0.0f, 0.0f, 0.0f);
        this.tagButton.attachChild(textButton);
        // The buy buttons are attached here but receive touches only after showPrimaryOptions
        // registers them.
        IconButton buyVillagerButton = new BuyVillagerButton(this, 230.0f, 35.0f, gameScene.loadTiledTexture("Villager").getRegion());
        this.buyVillagerButton = buyVillagerButton;
        buyVillagerButton.setScale(1.3f, 1.3f);
        this.buyVillagerButton.setCurrentTileIndex(0);
        attachChild(this.buyVillagerButton);
        // The label "10" is the villager price, matching pay(10) in BuyVillagerButton and
        // the threshold in showPrimaryOptions.
        TextButton textButton2 = new TextButton(250.0f, 108.0f, font, Integer.toString(10));
        this.villagerPriceText = textButton2;
        textButton2.setColor(1.0f, 1.0f, 1.0f);
        attachChild(this.villagerPriceText);
        IconButton buyGroundButton = new BuyGroundButton(this, 328.0f, 50.0f, gameScene.loadTiledTexture("Ground").getRegion());
        this.buyGroundButton = buyGroundButton;
        buyGroundButton.setScale(1.1f, 1.1f);
        attachChild(this.buyGroundButton);
        TextButton textButton3 = new TextButton(335.0f, 108.0f, font, Integer.toString(10));
        this.groundPriceText = textButton3;
        textButton3.setColor(1.0f, 1.0f, 1.0f);
        attachChild(this.groundPriceText);
        TextButton textButton4 = new TextButton(70.0f, 15.0f, font, this.scene.getResString(R.string.text_food));
        textButton4.setColor(0.0f, 0.0f, 0.0f);
        attachChild(textButton4);
        // Placeholder text until setFood is called.
        TextLabel textLabel = new TextLabel(150.0f, 15.0f, font, "0000");
        this.foodText = textLabel;
        textLabel.setColor(0.0f, 0.0f, 0.0f);
        attachChild(this.foodText);
        TextButton textButton5 = new TextButton(60.0f, 40.0f, font, this.scene.getResString(R.string.text_income));
        textButton5.setColor(0.0f, 0.0f, 0.0f);
        attachChild(textButton5);
        // The green and red-brown used for income and expense are reused by setNetIncome for
        // positive and negative values.
        TextLabel textLabel2 = new TextLabel(160.0f, 40.0f, font, "000");
        this.incomeText = textLabel2;
        textLabel2.setColor(0.0f, 0.36862746f, 0.08235294f);
        attachChild(this.incomeText);
        TextButton textButton6 = new TextButton(60.0f, 65.0f, font, this.scene.getResString(R.string.text_expense));
        textButton6.setColor(0.0f, 0.0f, 0.0f);
        attachChild(textButton6);
        TextLabel textLabel3 = new TextLabel(160.0f, 65.0f, font, "000");
        this.expenseText = textLabel3;
        textLabel3.setColor(0.56078434f, 0.19215687f, 0.08627451f);
        attachChild(this.expenseText);
        TextButton textButton7 = new TextButton(50.0f, 83.0f, font, "---------------");
        textButton7.setColor(0.0f, 0.0f, 0.0f);
        attachChild(textButton7);
        TextButton textButton8 = new TextButton(60.0f, 102.0f, font, this.scene.getResString(R.string.text_netIncome));
        textButton8.setColor(0.0f, 0.0f, 0.0f);
        attachChild(textButton8);
        TextLabel textLabel4 = new TextLabel(160.0f, 102.0f, font, "0000");
        this.netIncomeText = textLabel4;
        textLabel4.setColor(0.0f, 0.0f, 0.0f);
        attachChild(this.netIncomeText);
        // Starts on the basic page; setMode also calls scene.updateBuildingInfo before this
        // constructor returns.
        setMode(0);
    }

    /**
     * Showing needs this panel visible, hiding is always allowed, and a call matching the current
     * state does nothing, so touch-area registration stays paired. Example: panel hidden and z
     * true is ignored.
     */
    private void setBuyVillagerVisible(boolean z) {
        if ((isVisible() || !z) && this.buyVillagerButton.isVisible() != z) {
            Log.i("DetailPanel", "setBuyVillagerVisible : " + Boolean.toString(z));
            if (z) {
                Log.w("DetailPanel", "hud.registerTouchArea(buyVillager)");
                this.scene.detailLayer.registerTouchArea(this.buyVillagerButton);
            } else {
                Log.d("DetailPanel", "hud.unregisterTouchArea(buyVillager)");
                this.scene.detailLayer.unregisterTouchArea(this.buyVillagerButton);
            }
            this.buyVillagerButton.setVisible(z);
            this.villagerPriceText.setVisible(z);
        }
    }

    /**
     * Same guard and pairing as setBuyVillagerVisible, for the ground button and its price.
     */
    private void setBuyGroundVisible(boolean z) {
        if ((isVisible() || !z) && this.buyGroundButton.isVisible() != z) {
            Log.i("DetailPanel", "setBuyGroundVisible : " + Boolean.toString(z));
            if (z) {
                this.scene.detailLayer.registerTouchArea(this.buyGroundButton);
            } else {
                this.scene.detailLayer.unregisterTouchArea(this.buyGroundButton);
            }
            this.buyGroundButton.setVisible(z);
            this.groundPriceText.setVisible(z);
        }
    }

    /**
     * Hides only the basic-page buy buttons; the building-page ones are handled by
     * BuildingPanel.hideBuildButtons.
     */
    private void disableIconTouchArea() {
        Log.d("DetailPanel", "disableIconTouchArea");
        setBuyVillagerVisible(false);
        setBuyGroundVisible(false);
    }

    public final void setFood(int i) {
        this.foodText.setText(Integer.toString(i));
    }

    public final void setIncome(int i) {
        this.incomeText.setText(Integer.toString(i));
    }

    public final void setExpense(int i) {
        this.expenseText.setText(Integer.toString(i));
    }

    @Override
    public final void setVisible(boolean z) {
        // Only a real change does work. The buy buttons are always hidden here and return only
        // through showPrimaryOptions.
        if (isVisible() != z) {
            super.setVisible(z);
            disableIconTouchArea();
            // Registration of the close and tag buttons follows the registered flag, which each
            // branch updates with it.
            if (z && !this.registered) {
                this.scene.detailLayer.registerTouchArea(this.closeButton);
                this.scene.detailLayer.registerTouchArea(this.tagButton);
                this.registered = true;
            } else if (this.registered) {
                this.scene.detailLayer.unregisterTouchArea(this.closeButton);
                this.scene.detailLayer.unregisterTouchArea(this.tagButton);
                this.registered = false;
            }
            // The building page's tag is shown and hidden with this panel, its added flag pairing
            // register and unregister calls.
            BuildingPanel buildingPanel = this.buildingPanel;
            buildingPanel.tagButton.setVisible(z);
            if (z && !buildingPanel.added) {
                buildingPanel.detailPanel.scene.detailLayer.registerTouchArea(buildingPanel.tagButton);
                buildingPanel.added = true;
            } else if (buildingPanel.added && !z) {
                buildingPanel.detailPanel.scene.detailLayer.unregisterTouchArea(buildingPanel.tagButton);
                buildingPanel.added = false;
            }
            // Reads the phase as it was before this call: 0 puts this page on top at 2000 and
            // sinks the building page; 1 puts the building page above. Other values leave z-order
            // unchanged.
            switch (this.scene.phase) {
                case 0:
                    setZIndex(2000);
                    this.buildingPanel.setPanelVisible(false);
                    this.scene.detailLayer.sortChildren();
                    break;
                case 1:
                    setZIndex(-1);
                    this.buildingPanel.setPanelVisible(true);
                    this.scene.detailLayer.sortChildren();
                    break;
            }
            // Hiding also clears the building page and its buttons and resets the phase, so the
            // next show opens the basic page.
            if (!z) {
                this.buildingPanel.setVisible(false);
                this.buildingPanel.hideBuildButtons();
                this.scene.phase = 0;
            }
        }
    }

    /**
     * Colour follows the sign: -5 shows "-5" in the expense red-brown, 0 in black, 12 in the
     * income green.
     */
    public final void setNetIncome(int i) {
        this.netIncomeText.setText(Integer.toString(i));
        if (i < 0) {
            this.netIncomeText.setColor(0.56078434f, 0.19215687f, 0.08627451f);
        } else if (i == 0) {
            this.netIncomeText.setColor(0.0f, 0.0f, 0.0f);
        } else {
            this.netIncomeText.setColor(0.0f, 0.36862746f, 0.08235294f);
        }
    }

    /**
     * Building buttons are hidden first so only one page's buttons stay touchable. Villager and
     * ground both cost 10: i = 9 hides both, i = 10 shows both while this panel is visible.
     */
    public final void showPrimaryOptions(int i) {
        this.buildingPanel.hideBuildButtons();
        if (i >= 10) {
            setBuyVillagerVisible(true);
        } else {
            setBuyVillagerVisible(false);
        }
        if (i >= 10) {
            setBuyGroundVisible(true);
        } else {
            setBuyGroundVisible(false);
        }
    }

    /**
     * Basic-page buttons are hidden first. Each threshold is that building's price; i = 21 shows
     * castle (20) and farm (11) but hides granary (22). Showing also needs the BuildingPanel
     * visible, as its setters check.
     */
    public final void showSecondaryOptions(int i) {
        disableIconTouchArea();
        BuildingPanel buildingPanel = this.buildingPanel;
        if (i >= 20) {
            buildingPanel.setBuyCastleVisible(true);
        } else {
            buildingPanel.setBuyCastleVisible(false);
        }
        if (i >= 11) {
            buildingPanel.setBuyFarmVisible(true);
        } else {
            buildingPanel.setBuyFarmVisible(false);
        }
        if (i >= 22) {
            buildingPanel.setBuyGranaryVisible(true);
        } else {
            buildingPanel.setBuyGranaryVisible(false);
        }
    }

    /**
     * The phase is written before updateBuildingInfo runs, so the scene sees the new mode. Mode 0
     * also hides the build buttons; mode 1 raises the building page but leaves its buttons to
     * showSecondaryOptions.
     */
    public final void setMode(int i) {
        this.scene.phase = i;
        switch (i) {
            case 0:
                setZIndex(1000);
                this.buildingPanel.setPanelVisible(false);
                this.buildingPanel.hideBuildButtons();
                // Re-sorting applies the new z-indices to the draw order.
                this.scene.detailLayer.sortChildren();
                break;
            case 1:
                setZIndex(-1);
                this.buildingPanel.setPanelVisible(true);
                this.scene.detailLayer.sortChildren();
                break;
        }
        this.scene.updateBuildingInfo();
    }
}
