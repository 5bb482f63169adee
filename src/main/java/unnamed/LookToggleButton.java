package unnamed;

/**
 * Look setting toggle: on release it plays a click, flips between tile 0 (on) and tile 1 (off),
 * and records the new state as "1" or "0" under "Look" in scene.config and in scene.lookEnabled.
 */
final class LookToggleButton extends ClickableSprite {
    private GameScene scene;

    LookToggleButton(GameScene gameScene, float f, float f2, SpriteTexture spriteTexture) {
        super(580.0f, 30.0f, spriteTexture);
        this.scene = gameScene;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionUp()) {
            this.scene.playSound("SeClick");
            // Tile 0 means on, so touching it turns the setting off.
            if (getCurrentTileIndex() == 0) {
                this.scene.config.put("Look", "0");
                setCurrentTileIndex(1);
                this.scene.lookEnabled = false;
            } else {
                this.scene.config.put("Look", "1");
                setCurrentTileIndex(0);
                this.scene.lookEnabled = true;
            }
        }
        return true;
    }
}
