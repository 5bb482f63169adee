/*
 * Title menu scene. The constructor opens the config save file and registers textures from two
 * packs. onLoad builds the title art, buttons for story mode, quick mode and options, and a hidden
 * HudLayer that holds the music, tip and look toggles with their labels, an OK button and a dark
 * backdrop. onEnter needs the toggles that onLoad creates: it starts the opening music if it is
 * not playing and sets each toggle's tile from the config store. The back key closes an open child
 * scene.
 */
package unnamed;

import android.view.KeyEvent;

import com.yodawnla.hey.R;
import com.yodawnla.lib.YoActivity;

public final class MenuScene extends BaseScene {
	private ClickableSprite musicToggle;
	private ClickableSprite tipToggle;
	private ClickableSprite lookToggle;
	HudLayer optionsLayer;
	/**
	 * Shared with the three toggles, which write Music, Tip and Look here; onEnter reads these
	 * values back.
	 */
	SaveFile configStore;
	
	public MenuScene(YoActivity activity) {
		super(activity);
		configStore = SaveFileManager.getInstance().getFile("Config");
		SaveFileManager.getInstance().getFile("Save1");
		
		createTexture("TexturePackOther", "BlackDot", 3);
		createTexture("TexturePackOther", "BtnRock", 5);
		createTiledTexture("TexturePackOther", "TitleSprite1", 14, 1, 2);
		createTexture("TexturePackOther", "TitleSprite2", 15);
		
		createTexture("TexturePackGame", "BtnOption", 4);
		createTiledTexture("TexturePackGame", "BtnMusic", 3, 2, 1);
		createTiledTexture("TexturePackGame", "BtnTip", 5, 2, 1);
		createTiledTexture("TexturePackGame", "BtnLook", 2, 2, 1);
	}
	
	@Override
	public final void onLoad() {
		sceneNodes.setBackground(new ColorValue(0, 0, 0));
		
		/* Create Menu Scene */
		TextureRegion2 titleRegion = loadTexture("Title");
		
		Sprite title = new Sprite(170, 70, titleRegion);
		title.setScale(1.8f);
		sceneNodes.attach(title);
		
		TextureRegion2 titleSpriteRegion2b = loadTexture("TitleSprite2");
		// Four copies of TitleSprite2 run along y 310 at x 0, 243, 485 and 728, about 243 apart.
		Sprite titleSprite2b = new Sprite(0, 310, titleSpriteRegion2b);
		sceneNodes.attach(titleSprite2b);
		
		TextureRegion2 titleSpriteRegion2c = loadTexture("TitleSprite2");
		Sprite titleSprite2c = new Sprite(243, 310, titleSpriteRegion2c);
		sceneNodes.attach(titleSprite2c);
		
		TextureRegion2 titleSpriteRegion2d = loadTexture("TitleSprite2");
		Sprite titleSprite2d = new Sprite(485, 310, titleSpriteRegion2d);
		sceneNodes.attach(titleSprite2d);
		
		TextureRegion2 titleSpriteRegion2e = loadTexture("TitleSprite2");
		Sprite titleSprite2e = new Sprite(728, 310, titleSpriteRegion2e);
		sceneNodes.attach(titleSprite2e);
		
		SpriteTexture titleSpriteRegion1 = loadTiledTexture("TitleSprite1");
		ClickableSprite titleSprite1 = new ClickableSprite(280, 210, titleSpriteRegion1);
		titleSprite1.setScale(2f);
		titleSprite1.animate(200);
		sceneNodes.attach(titleSprite1);
		
		TextureRegion2 storyRegion = loadTexture("BtnStory");
		Sprite btnStory = new StoryButton(this, 180, 375f, storyRegion);
		btnStory.setScale(2f);
		sceneNodes.attach(btnStory);
		// Each button is both attached for drawing and added as a touch target, and the quick and
		// option buttons repeat this pair.
		sceneNodes.addTouchTarget(btnStory);
		
		TextureRegion2 quickRegion = loadTexture("BtnQuick");
		Sprite btnQuick = new QuickButton(this, 510, 375f, quickRegion);
		btnQuick.setScale(2f);
		sceneNodes.attach(btnQuick);
		sceneNodes.addTouchTarget(btnQuick);
		
		TextureRegion2 optionRegion = loadTexture("BtnOption");
		Sprite btnOption = new TitleOptionButton(this, 685, 360f, optionRegion);
		sceneNodes.attach(btnOption);
		sceneNodes.addTouchTarget(btnOption);
		
		/* Attach Entity Layer */
		optionsLayer = new HudLayer(YoActivity.getCamera());
		
		// Everything from here to sortChildren() goes on optionsLayer, the options overlay that
		// TitleOptionButton shows and OptionsOkButton closes.
		SpriteTexture texture = loadTiledTexture("BtnMusic");
		// The toggles are attached to and registered as touch areas of optionsLayer, not
		// sceneNodes, so they belong to the overlay rather than the title screen.
		musicToggle = new MusicToggle(this, 50, 80, texture);
		optionsLayer.attachChild(musicToggle);
		optionsLayer.registerTouchArea(musicToggle);
		
		Font font = getFont("White20");
		String loc = getResString(R.string.text_btnMusic);
		TextLabel button1Text = new TextLabel(100, 5, font, loc);
		// Labels are children of their toggle, so (100, 5) and (100, 30) place the title and
		// explanation relative to the toggle.
		musicToggle.attach(button1Text);
		
		Font font2 = getFont("White20");
		loc = getResString(R.string.text_musicExplain);
		TextLabel button1Explain = new TextLabel(100, 30, font2, loc);
		// A scale center of (0, 0) makes the 1.3 scale grow right and down, which keeps the left
		// edge aligned with the title label.
		button1Explain.setScaleCenter(0f, 0f);
		button1Explain.setScale(1.3f);
		musicToggle.attach(button1Explain);
		
		
		texture = loadTiledTexture("BtnTip");
		tipToggle = new TipToggle(this, 50, 200, texture);
		optionsLayer.attachChild(tipToggle);
		optionsLayer.registerTouchArea(tipToggle);
		
		Font font3 = getFont("White20");
		loc = getResString(R.string.text_btnTip);
		TextLabel button2Text = new TextLabel(100, 5, font3, loc);
		tipToggle.attach(button2Text);
		
		Font font4 = getFont("White20");
		loc = getResString(R.string.text_tipExplain);
		TextLabel button2Explain = new TextLabel(100, 30, font4, loc);
		button2Explain.setScaleCenter(0f, 0f);
		button2Explain.setScale(1.3f);
		tipToggle.attach(button2Explain);
		
		texture = loadTiledTexture("BtnLook");
		lookToggle = new LookToggle(this, 50, 320, texture);
		optionsLayer.attachChild(lookToggle);
		optionsLayer.registerTouchArea(lookToggle);
		
		Font font5 = getFont("White20");
		loc = getResString(R.string.text_btnLook);
		TextLabel button3Text = new TextLabel(100, 5, font5, loc);
		lookToggle.attach(button3Text);
		
		Font font6 = getFont("White20");
		loc = getResString(R.string.text_lookExplain);
		TextLabel button3Explain = new TextLabel(100, 30, font6, loc);
		button3Explain.setScaleCenter(0f, 0f);
		button3Explain.setScale(1.3f);
		lookToggle.attach(button3Explain);
		
		TextureRegion2 bgRegion = loadTexture("BtnRock");
		// OptionsOkButton goes back out of the options overlay.
		Sprite ok = new OptionsOkButton(this, 300, 410, bgRegion);
		optionsLayer.attachChild(ok);
		optionsLayer.registerTouchArea(ok);
		
		optionsLayer.setSoundEnabled(true);
		
		Font font7 = getFont("White20");
		String loc2 = getResString(R.string.text_ok);
		TextLabel okText = new TextLabel(65, 15, font7, loc2);
		okText.setColor(0f, 0f, 0f);
		okText.setScale(2f);
		// Center the label horizontally on the button
		okText.setPosition((ok.getWidth() - okText.getWidth()) / 2, 15);
		// For example, a 160-wide button and a 40-wide label give x = (160 - 40) / 2 = 60.
		ok.attach(okText);
		
		TextureRegion2 textRegion3 = loadTexture("BlackDot");
		Sprite bgOption = new OptionsBackdrop(this, 400, 240, textRegion3);
		// BlackDot scaled 100 wide by 60 high forms the backdrop, and it is registered so touches
		// on it reach OptionsBackdrop.
		bgOption.setScale(100, 60);
		optionsLayer.attachChild(bgOption);
		optionsLayer.registerTouchArea(bgOption);
		bgOption.setZIndex(-1);
		
		Font font8 = getFont("White20");
		String loc4 = getResString(R.string.text_optionBtn);
		TextLabel optionText = new TextLabel(320, 10, font8, loc4);
		optionText.setScaleCenter(0f, 0f);
		optionText.setScale(2.5f);
		optionsLayer.attachChild(optionText);
		
		// Hidden at start; TitleOptionButton opens it with setChildScene.
		optionsLayer.setVisible(false);
		// Applies the backdrop's zIndex of -1. Without this, the backdrop, which is attached after
		// the toggles, could draw over them.
		optionsLayer.sortChildren();
	
	}
	
    @Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// The click plays on every back press, even when nothing is open.
			getSound("SeClick").play();
			
			// With a child scene open, back closes it and the event is consumed; otherwise false
			// leaves the key unhandled.
			if (sceneNodes.hasChildScene()) {
				sceneNodes.clearChildScene();// Go back
				return true;
			}
		}
			
		return false;
	}
	
	@Override
	public final void onEnter(){
		// Coming back to the menu does not restart music that is already playing.
		if(!getMusic("MusicOp").isPlaying()) {
			playMusic("MusicOp");
		}
		
		String string = configStore.getString("Music");
		String string2 = configStore.getString("Tip");
		String string3 = configStore.getString("Look");
		// The string "null" counts as unset, so an unset Music or Tip shows tile 0.
		if(string.equals("true") || string.equals("null")) {
			musicToggle.setCurrentTileIndex(0);
		} else musicToggle.setCurrentTileIndex(1);
		
		if(string2.equals("1") || string2.equals("null")) {
			tipToggle.setCurrentTileIndex(0);
		} else tipToggle.setCurrentTileIndex(1);
		
		// Look is inverted: "0" or unset shows tile 1, matching what LookToggle saves.
		if(string3.equals("0") || string3.equals("null")) {
			lookToggle.setCurrentTileIndex(1);
		} else lookToggle.setCurrentTileIndex(0);
	}
}
