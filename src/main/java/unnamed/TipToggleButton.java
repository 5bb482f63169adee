package unnamed;

/**
 * Tip setting toggle: on release it plays a click, flips between tile 0 (on) and tile 1 (off), and
 * records the new state as "1" or "0" under "Tip" in scene.config and in scene.tipsEnabled.
 */
final class TipToggleButton extends ClickableSprite {
    private GameScene scene;

    TipToggleButton(GameScene gameScene, float f, float f2, SpriteTexture spriteTexture) {
        super(150.0f, 30.0f, spriteTexture);
        this.scene = gameScene;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionUp()) {
            this.scene.playSound("SeClick");
            // Tile 0 means on, so touching it turns tips off.
            if (getCurrentTileIndex() == 0) {
                this.scene.config.put("Tip", "0");
                setCurrentTileIndex(1);
                this.scene.tipsEnabled = false;
            } else {
                this.scene.config.put("Tip", "1");
                setCurrentTileIndex(0);
                this.scene.tipsEnabled = true;
            }
        }
        return true;
    }
}
