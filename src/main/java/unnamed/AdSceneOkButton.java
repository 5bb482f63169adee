/*
 * OK button on the ad scene: on touch release it plays a click, hides the activity's ad and
 * switches to the story or quick mode scene chosen by GameScene's gameMode.
 */
package unnamed;

final class AdSceneOkButton extends Sprite {

    private AdScene scene;

    AdSceneOkButton(AdScene scene, float x, float y, TextureRegion2 textureregion) {
        super(300F, 400F, textureregion);
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchevent, float x, float y) {
        if(touchevent.isActionUp()) {
            scene.getSound("SeClick").play();
            scene.activity.setAdVisible(false);
            GameScene gameScene = (GameScene) scene.activity.getScene("GameScene");
            if(gameScene.gameMode == 0) {
                scene.changeScene("StoryModScene");
            } else {
                scene.changeScene("QuickModScene");
            }
        }
        // Every touch phase is reported as handled, not only the release.
        return true;
    }
}
