package unnamed;

/**
 * Music toggle: on release it plays a click, flips between tile 0 (on) and tile 1 (off), switches
 * music and sound together, and stores "true" or "false" under "Music" in scene.config.
 */
final class MusicToggleButton extends ClickableSprite {
    private GameScene scene;

    MusicToggleButton(GameScene gameScene, float f, float f2, SpriteTexture spriteTexture) {
        super(30.0f, 30.0f, spriteTexture);
        this.scene = gameScene;
    }

    @Override
    public final boolean onTouch(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionUp()) {
            // The click is requested before the state changes, for both directions.
            this.scene.playSound("SeClick");
            if (getCurrentTileIndex() == 0) {
                setCurrentTileIndex(1);
                this.scene.setMusicEnabled(false);
                this.scene.setSoundEnabled(false);
                this.scene.config.put("Music", "false");
            } else {
                setCurrentTileIndex(0);
                this.scene.setMusicEnabled(true);
                this.scene.setSoundEnabled(true);
                this.scene.config.put("Music", "true");
            }
        }
        return true;
    }
}
