/*
 * Shows an ad screen and sends the player back to a mode menu. The constructor registers two
 * background textures, and onLoad builds both backgrounds, two black text labels and an OK button
 * with a centred text child. Each onEnter draws a random number and chooses between the first
 * background with one message and the second background with both messages, records the choice in
 * isGoodAd and shows the activity's ad; onExit hides the ad again. The back key and the OK button
 * both leave for the story or quick mode scene, picked by GameScene's gameMode.
 */
package unnamed;

import android.view.KeyEvent;

import com.yodawnla.hey.R;
import com.yodawnla.lib.YoActivity;

public final class AdScene extends BaseScene {

    private Background adSprite;
    private Background bgSprite;
    public boolean isGoodAd;
    private TextLabel adTextMain;
    private TextLabel adTextSub;

    public AdScene(YoActivity activity) {
        super(activity);
        isGoodAd = false;
        createTexture("TexturePackOther", "AdBG", 0);
        createTexture("TexturePackGame", "AdBG0", 0);
    }

    @Override
    public final void onLoad() {
        bgSprite = new Background(new Sprite(0.0F, 0.0F, screenWidth, screenHeight,
                loadTexture("AdBG0")));
        adSprite = new Background(new Sprite(0.0F, 0.0F, screenWidth, screenHeight,
                loadTexture("AdBG")));
        sceneNodes.setBackground(bgSprite);

        //the first message
        adTextMain = new TextLabel(180F, 300F, getFont("White20"), getResString(R.string.text_ad1));
        // The label scales about its origin at (0,0), so the 1.5 factor enlarges it away from the
        // position it was given.
        adTextMain.setScaleCenter(0.0F, 0.0F);
        adTextMain.setColor(0.0F, 0.0F, 0.0F);
        adTextMain.setScale(1.5F);
        sceneNodes.attachChild(adTextMain);

        //the second message 
        adTextSub = new TextLabel(30F, 350F, getFont("White20"), getResString(R.string.text_ad2));
        adTextSub.setScaleCenter(0.0F, 0.0F);
        adTextSub.setColor(0.0F, 0.0F, 0.0F);
        adTextSub.setScale(1.5F);
        sceneNodes.attachChild(adTextSub);

        //'ok' button
        Sprite sprite = new AdSceneOkButton(this, 300F, 400F, loadTexture("BtnRock"));
        sceneNodes.attachChild(sprite);
        sceneNodes.registerTouchArea(sprite);
        sceneNodes.setTouchAreaBindingEnabled(true);

        TextButton textbutton = new TextButton(65F, 15F, getFont("White20"),
                getResString(R.string.text_ok));
        textbutton.setColor(0.0F, 0.0F, 0.0F);
        textbutton.setScale(2.0F);
        // Centres the label horizontally in the button, in the button's own coordinates because it
        // becomes a child: a 200 wide button and an 80 wide label give x = (200 - 80) / 2 = 60.
        textbutton.setPosition(
                (sprite.getWidth() - textbutton.getWidth()) / 2.0F,
                15F);
        sprite.attachChild(textbutton);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the back key's press is handled.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            getSound("SeClick").play();
            // The cast requires the scene registered as "GameScene" to be a GameScene; gameMode 0
            // goes to the story scene and any other value goes to the quick scene.
            GameScene gameScene = (GameScene) activity.getScene("GameScene");
            if(gameScene.gameMode == 0) {
                changeScene("StoryModScene");
            } else {
                changeScene("QuickModScene");
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onEnter() {
        // Any draw other than 0 gives the plain ad. A draw of 0 gives the other background and
        // both messages. Text, background and visibility are set again on every entry, so the
        // state from the last visit does not carry over.
        if(RandomUtil.randomInt(0, 3) != 0) {
            playSound("SeNormalAd");
            isGoodAd = false;
            sceneNodes.setBackground(bgSprite);
            adTextMain.setText(getResString(R.string.text_ad0));
            adTextSub.setVisible(false);
        } else {
            playSound("SeGoodAd");
            isGoodAd = true;
            sceneNodes.setBackground(adSprite);
            adTextMain.setText(getResString(R.string.text_ad1));
            adTextSub.setVisible(true);
        }
        activity.setAdVisible(true);
    }

    @Override
    public final void onExit() {
        activity.setAdVisible(false);
    }
}
