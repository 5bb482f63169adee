/*
 * Builds and runs a map selection screen: 35 map thumbnails spread over seven pages of five slots,
 * a large preview of the chosen map with a lock icon, three picker bars for players and computer
 * level, back and start buttons, and a separate popup layer with a gold amount and yes/no buttons.
 * The constructor registers texture regions by name, and onLoad creates every sprite and label
 * from them. onLoad must run before showPage or selectLevel, because those methods only toggle
 * visibility on sprites it made. showPage tracks the thumbnail page in pageState, and selectLevel
 * tracks the previewed map in currentLevel and saveFileName. Each button object is built with a
 * reference to this scene. The "Save1" save file supplies the gold amount and, keyed per map,
 * whether the lock shows; onEnter rereads the gold each time the scene is entered.
 */
package unnamed;

import android.view.KeyEvent;

import com.yodawnla.hey.R;
import com.yodawnla.lib.YoActivity;

/**
 * Subclass of BaseScene whose helpers (createTexture, loadTexture, getFont, getResString,
 * changeScene, playMusic) it calls; everything visible on the main screen is attached to the
 * inherited sceneNodes tree.
 */
public final class MapSelectScene extends BaseScene {

	/**
	 * Label drawn over the DifficultyButton bar; onLoad sets it to the easy text so that it agrees
	 * with the starting aiLevel of 1.
	 */
	TextLabel difficultyText;

	/**
	 * The computer players' level, 1 to 4: easy, normal, hard, cheat.
	 */
	int aiLevel = 1;
	/**
	 * Thumbnail page now shown, 1 to 7, set only by showPage; page p shows maps 5p-4 to 5p, so
	 * page 3 shows maps 11 to 15.
	 */
	int pageState = 1;
	/**
	 * Starts at 6 to agree with the "6" that onLoad puts in totalPlayersText.
	 */
	int totalPlayers = 6;
	/**
	 * Starts at 1 to agree with the "1" that onLoad puts in humanPlayersText.
	 */
	int humanPlayers = 1;
	/**
	 * Map whose large preview is showing, 1 to 35 for a preview to be visible; changed only by
	 * selectLevel.
	 */
	private int currentLevel = 1;

	/**
	 * Starts as the key for map 1 to match currentLevel. selectLevel rebuilds it as "q" + level +
	 * ".xml". It is the map's key in saveData and the map file StartGameButton opens.
	 */
	String saveFileName = "q1.xml";
	/**
	 * Save file fetched once, when the scene object is built; this class reads its "gold" key and
	 * one "q<n>.xml" key per map, comparing each result with the text "null".
	 */
	SaveFile saveData = SaveFileManager.getInstance().getFile("Save1"); 

	/**
	 * Thumbnail n sits on page (n-1)/5+1 in slot (n-1)%5+1, so mapThumb17 is on page 4 in slot 2;
	 * all seven thumbnails of a slot share one position and only the current page's one is
	 * visible.
	 */
	Sprite mapThumb1, mapThumb2, mapThumb3, mapThumb4, mapThumb5;
	Sprite mapThumb6, mapThumb7, mapThumb8, mapThumb9, mapThumb10;
	Sprite mapThumb11, mapThumb12, mapThumb13, mapThumb14, mapThumb15;
	Sprite mapThumb16, mapThumb17, mapThumb18, mapThumb19, mapThumb20;
	Sprite mapThumb21, mapThumb22, mapThumb23, mapThumb24, mapThumb25;
	Sprite mapThumb26, mapThumb27, mapThumb28, mapThumb29, mapThumb30;
	Sprite mapThumb31, mapThumb32, mapThumb33, mapThumb34, mapThumb35;

	/**
	 * Text labels for the two player-count bars and for the gold amount in the popup.
	 */
	TextLabel totalPlayersText, humanPlayersText, goldText;

	/**
	 * Page arrows; showPage decides which of them shows, hiding the left one on page 1 and the
	 * right one on page 7.
	 */
	Sprite leftArrow, rightArrow;
	/**
	 * One lock sprite shared by every map preview; its visibility is recomputed from saveData on
	 * each selectLevel call.
	 */
	Sprite lockIcon;

	/**
	 * Large previews of maps 1 to 35, all at the same spot; selectLevel keeps at most one of them
	 * visible, the one for currentLevel.
	 */
	private Sprite levelMarker1, levelMarker2, levelMarker3, levelMarker4, levelMarker5;
	private Sprite levelMarker6, levelMarker7, levelMarker8, levelMarker9, levelMarker10;
	private Sprite levelMarker11, levelMarker12, levelMarker13, levelMarker14, levelMarker15;
	private Sprite levelMarker16, levelMarker17, levelMarker18, levelMarker19, levelMarker20;
	private Sprite levelMarker21, levelMarker22, levelMarker23, levelMarker24, levelMarker25;
	private Sprite levelMarker26, levelMarker27, levelMarker28, levelMarker29, levelMarker30;
	private Sprite levelMarker31, levelMarker32, levelMarker33, levelMarker34, levelMarker35;

	/**
	 * Popup layer built in onLoad from a window, a text, yes and no buttons, a star, the gold
	 * label and a backdrop; onLoad never attaches it to sceneNodes.
	 */
	HudLayer unlockPopup;
	TextLabel unlockText;
	
	/**
	 * Registers the named regions that onLoad later fetches with loadTexture; each "MapN" name
	 * registered here is loaded twice in onLoad, once for a thumbnail and once for a preview.
	 */
	public MapSelectScene(YoActivity activity) {
		super(activity);

		createTexture("TexturePackMap", "Map1", 0);
		createTexture("TexturePackMap", "Map2", 11);
		createTexture("TexturePackMap", "Map3", 22);
		createTexture("TexturePackMap", "Map4", 29);
		createTexture("TexturePackMap", "Map5", 30);
		createTexture("TexturePackMap", "Map6", 31);
		createTexture("TexturePackMap", "Map7", 32);
		createTexture("TexturePackMap", "Map8", 33);
		createTexture("TexturePackMap", "Map9", 34);
		createTexture("TexturePackMap", "Map10", 1);
		createTexture("TexturePackMap", "Map11", 2);
		createTexture("TexturePackMap", "Map12", 3);
		createTexture("TexturePackMap", "Map13", 4);
		createTexture("TexturePackMap", "Map14", 5);
		createTexture("TexturePackMap", "Map15", 6);
		createTexture("TexturePackMap", "Map16", 7);
		createTexture("TexturePackMap", "Map17", 8);
		createTexture("TexturePackMap", "Map18", 9);
		createTexture("TexturePackMap", "Map19", 10);
		createTexture("TexturePackMap", "Map20", 12);
		createTexture("TexturePackMap", "Map21", 13);
		createTexture("TexturePackMap", "Map22", 14);
		createTexture("TexturePackMap", "Map23", 15);
		createTexture("TexturePackMap", "Map24", 16);
		createTexture("TexturePackMap", "Map25", 17);
		createTexture("TexturePackMap", "Map26", 18);
		createTexture("TexturePackMap", "Map27", 19);
		createTexture("TexturePackMap", "Map28", 20);
		createTexture("TexturePackMap", "Map29", 21);
		createTexture("TexturePackMap", "Map30", 23);
		createTexture("TexturePackMap", "Map31", 24);
		createTexture("TexturePackMap", "Map32", 25);
		createTexture("TexturePackMap", "Map33", 26);
		createTexture("TexturePackMap", "Map34", 27);
		createTexture("TexturePackMap", "Map35", 28);

		// PlayerIndicator is loaded three times in onLoad, once for each picker bar.
		createTexture("TexturePackOther", "PlayerIndicator", 11);
		createTexture("TexturePackOther", "QuickPanel", 12);

		// Cell is the only tiled texture registered here; onLoad loads it once for each of the
		// five slot buttons.
		createTiledTexture("TexturePackGame", "Cell", 8, 3, 1);
	}

	// shows the five map slots of the given page and the arrows that lead away from it
	void showPage(int page) {
		MapSelectScene scene = this;
		// The page is stored before the switch, so a value outside 1 to 7 is still kept in
		// pageState even though the default case changes nothing.
		scene.pageState = page;
		// Each case hides only the thumbnails of the pages next to it, so callers must move one
		// page at a time; going from page 2 to 3 hides maps 6 to 10 and shows 11 to 15, while a
		// jump from 1 to 3 would leave maps 1 to 5 on screen.
		switch (scene.pageState) {
		// First page: there is nothing before it, so only the right arrow shows.
		case 1:
			scene.mapThumb1.setVisible(true);
			scene.mapThumb2.setVisible(true);
			scene.mapThumb3.setVisible(true);
			scene.mapThumb4.setVisible(true);
			scene.mapThumb5.setVisible(true);
			scene.mapThumb6.setVisible(false);
			scene.mapThumb7.setVisible(false);
			scene.mapThumb8.setVisible(false);
			scene.mapThumb9.setVisible(false);
			scene.mapThumb10.setVisible(false);
			scene.leftArrow.setVisible(false);
			scene.rightArrow.setVisible(true);
			break;
		case 2:
			scene.mapThumb1.setVisible(false);
			scene.mapThumb2.setVisible(false);
			scene.mapThumb3.setVisible(false);
			scene.mapThumb4.setVisible(false);
			scene.mapThumb5.setVisible(false);
			scene.mapThumb6.setVisible(true);
			scene.mapThumb7.setVisible(true);
			scene.mapThumb8.setVisible(true);
			scene.mapThumb9.setVisible(true);
			scene.mapThumb10.setVisible(true);
			scene.mapThumb11.setVisible(false);
			scene.mapThumb12.setVisible(false);
			scene.mapThumb13.setVisible(false);
			scene.mapThumb14.setVisible(false);
			scene.mapThumb15.setVisible(false);
			scene.leftArrow.setVisible(true);
			scene.rightArrow.setVisible(true);
			break;
		// Pages 3 and 4 leave both arrows as they are; under one-step moves they are entered from
		// page 2, 4 or 5, and page 2 and page 5 both leave both arrows visible.
		case 3:
			scene.mapThumb6.setVisible(false);
			scene.mapThumb7.setVisible(false);
			scene.mapThumb8.setVisible(false);
			scene.mapThumb9.setVisible(false);
			scene.mapThumb10.setVisible(false);
			scene.mapThumb11.setVisible(true);
			scene.mapThumb12.setVisible(true);
			scene.mapThumb13.setVisible(true);
			scene.mapThumb14.setVisible(true);
			scene.mapThumb15.setVisible(true);
			scene.mapThumb16.setVisible(false);
			scene.mapThumb17.setVisible(false);
			scene.mapThumb18.setVisible(false);
			scene.mapThumb19.setVisible(false);
			scene.mapThumb20.setVisible(false);
			break;
		case 4:
			scene.mapThumb11.setVisible(false);
			scene.mapThumb12.setVisible(false);
			scene.mapThumb13.setVisible(false);
			scene.mapThumb14.setVisible(false);
			scene.mapThumb15.setVisible(false);
			scene.mapThumb16.setVisible(true);
			scene.mapThumb17.setVisible(true);
			scene.mapThumb18.setVisible(true);
			scene.mapThumb19.setVisible(true);
			scene.mapThumb20.setVisible(true);
			scene.mapThumb21.setVisible(false);
			scene.mapThumb22.setVisible(false);
			scene.mapThumb23.setVisible(false);
			scene.mapThumb24.setVisible(false);
			scene.mapThumb25.setVisible(false);
			break;
		case 5:
			scene.mapThumb16.setVisible(false);
			scene.mapThumb17.setVisible(false);
			scene.mapThumb18.setVisible(false);
			scene.mapThumb19.setVisible(false);
			scene.mapThumb20.setVisible(false);
			scene.mapThumb21.setVisible(true);
			scene.mapThumb22.setVisible(true);
			scene.mapThumb23.setVisible(true);
			scene.mapThumb24.setVisible(true);
			scene.mapThumb25.setVisible(true);
			scene.mapThumb26.setVisible(false);
			scene.mapThumb27.setVisible(false);
			scene.mapThumb28.setVisible(false);
			scene.mapThumb29.setVisible(false);
			scene.mapThumb30.setVisible(false);
			scene.leftArrow.setVisible(true);
			scene.rightArrow.setVisible(true);
			break;
		case 6:
			scene.mapThumb21.setVisible(false);
			scene.mapThumb22.setVisible(false);
			scene.mapThumb23.setVisible(false);
			scene.mapThumb24.setVisible(false);
			scene.mapThumb25.setVisible(false);
			scene.mapThumb26.setVisible(true);
			scene.mapThumb27.setVisible(true);
			scene.mapThumb28.setVisible(true);
			scene.mapThumb29.setVisible(true);
			scene.mapThumb30.setVisible(true);
			scene.mapThumb31.setVisible(false);
			scene.mapThumb32.setVisible(false);
			scene.mapThumb33.setVisible(false);
			scene.mapThumb34.setVisible(false);
			scene.mapThumb35.setVisible(false);
			scene.leftArrow.setVisible(true);
			scene.rightArrow.setVisible(true);
			break;
		// Last page: there is nothing after it, so the right arrow is hidden and the left one
		// shown.
		case 7:
			scene.mapThumb26.setVisible(false);
			scene.mapThumb27.setVisible(false);
			scene.mapThumb28.setVisible(false);
			scene.mapThumb29.setVisible(false);
			scene.mapThumb30.setVisible(false);
			scene.mapThumb31.setVisible(true);
			scene.mapThumb32.setVisible(true);
			scene.mapThumb33.setVisible(true);
			scene.mapThumb34.setVisible(true);
			scene.mapThumb35.setVisible(true);
			scene.leftArrow.setVisible(true);
			scene.rightArrow.setVisible(false);
			break;
		// Any other page number leaves every sprite as it was.
		default:
			break;
		}
	}
	
	@Override
	public final void onLoad() {
		Scene ns = sceneNodes;

		// background
		TextureRegion2 tr;
		Sprite spr;
		final float w = screenWidth, h = screenHeight;
		tr = loadTexture("Bg");
		// The background sprite is stretched to the full screen width and height.
		spr = new Sprite(0, 0, w, h, tr);
		ns.setBackground(new ImageBackground(spr));

		// quick panel
		tr = loadTexture("QuickPanel");
		spr = new Sprite(16, 16, tr);
		// Scaling from the top-left corner makes the 1.6 factor grow the panel right and down from
		// its 16,16 position instead of around its middle.
		spr.setScaleCenter(0, 0);
		spr.setScale(1.6f, 1.6f);
		ns.attachChild(spr);

		// back to title button
		tr = loadTexture("BtnRock");
		// The back button is registered as a touch area on sceneNodes, so taps on it reach
		// BackToTitleButton.
		Sprite bttb = new BackToTitleButton(this, 35, 405, tr);
		ns.attachChild(bttb);
		ns.registerTouchArea(bttb);
		{
			// -- its text
			final Font f = getFont("White20");
			final String s = getResString(R.string.text_back);
			TextButton tb = new TextButton(65, 15, f, s);
			tb.setColor(0, 0, 0);
			tb.setScale(2);
			// The label is a child of the button, so this x is relative to the button: for a
			// button 200 wide and a label 80 wide it lands at 60.
			tb.setPosition((bttb.getWidth() - tb.getWidth()) / 2, 15);
			bttb.attachChild(tb);
		}

		// map slot 1 button
		SpriteTexture st = loadTiledTexture("Cell");
		// Slot buttons alternate between y 70 for slots 1, 3 and 5 and y 25 for slots 2 and 4,
		// giving a zigzag row; this one is registered for touches now but attached only after its
		// thumbnails are built.
		TiledSprite cspt = new MapSlot1Button(this, 330, 70, st);
		cspt.setScale(1.2f);
		ns.registerTouchArea(cspt);

		// map thumbnails
		tr = loadTexture("Map1");
		// Starts visible because pageState is 1. The other six thumbnails of this slot start
		// hidden.
		mapThumb1 = new Sprite(310, 50, tr);
		mapThumb1.setScale(0.7f);

		tr = loadTexture("Map6");
		mapThumb6 = new Sprite(310, 50, tr);
		mapThumb6.setScale(0.7f);
		mapThumb6.setVisible(false);

		tr = loadTexture("Map11");
		mapThumb11 = new Sprite(310, 50, tr);
		mapThumb11.setScale(0.7f);
		mapThumb11.setVisible(false);

		tr = loadTexture("Map16");
		mapThumb16 = new Sprite(310, 50, tr);
		mapThumb16.setScale(0.7f);
		mapThumb16.setVisible(false);

		tr = loadTexture("Map21");
		mapThumb21 = new Sprite(310, 50, tr);
		mapThumb21.setScale(0.7f);
		mapThumb21.setVisible(false);

		tr = loadTexture("Map26");
		mapThumb26 = new Sprite(310, 50, tr);
		mapThumb26.setScale(0.7f);
		mapThumb26.setVisible(false);

		tr = loadTexture("Map31");
		mapThumb31 = new Sprite(310, 50, tr);
		mapThumb31.setScale(0.7f);
		mapThumb31.setVisible(false);

		// The cell button is attached before its thumbnails, so the thumbnails draw over it.
		ns.attachChild(cspt);
		ns.attachChild(mapThumb1);
		ns.attachChild(mapThumb6);
		ns.attachChild(mapThumb11);
		ns.attachChild(mapThumb16);
		ns.attachChild(mapThumb21);
		ns.attachChild(mapThumb26);
		ns.attachChild(mapThumb31);

		// map slot 2 button
		st = loadTiledTexture("Cell");
		// Second slot, raised to y 25; its thumbnails sit 20 left and 20 up from the button, the
		// same offset used by slots 1, 3 and 5.
		cspt = new MapSlot2Button(this, 405, 25, st);
		cspt.setScale(1.2f);
		ns.registerTouchArea(cspt);

		// map thumbnails
		tr = loadTexture("Map2");
		mapThumb2 = new Sprite(385, 5, tr);
		mapThumb2.setScale(0.7f);

		tr = loadTexture("Map7");
		mapThumb7 = new Sprite(385, 5, tr);
		mapThumb7.setScale(0.7f);
		mapThumb7.setVisible(false);

		tr = loadTexture("Map12");
		mapThumb12 = new Sprite(385, 5, tr);
		mapThumb12.setScale(0.7f);
		mapThumb12.setVisible(false);

		tr = loadTexture("Map17");
		mapThumb17 = new Sprite(385, 5, tr);
		mapThumb17.setScale(0.7f);
		mapThumb17.setVisible(false);

		tr = loadTexture("Map22");
		mapThumb22 = new Sprite(385, 5, tr);
		mapThumb22.setScale(0.7f);
		mapThumb22.setVisible(false);

		tr = loadTexture("Map27");
		mapThumb27 = new Sprite(385, 5, tr);
		mapThumb27.setScale(0.7f);
		mapThumb27.setVisible(false);

		tr = loadTexture("Map32");
		mapThumb32 = new Sprite(385, 5, tr);
		mapThumb32.setScale(0.7f);
		mapThumb32.setVisible(false);

		ns.attachChild(cspt);
		ns.attachChild(mapThumb2);
		ns.attachChild(mapThumb7);
		ns.attachChild(mapThumb12);
		ns.attachChild(mapThumb17);
		ns.attachChild(mapThumb22);
		ns.attachChild(mapThumb27);
		ns.attachChild(mapThumb32);

		// map slot 3 button
		st = loadTiledTexture("Cell");
		// Third slot, back at y 70 like the first.
		cspt = new MapSlot3Button(this, 480, 70, st);
		cspt.setScale(1.2f);
		ns.registerTouchArea(cspt);

		// map thumbnails
		tr = loadTexture("Map3");
		mapThumb3 = new Sprite(460, 50, tr);
		mapThumb3.setScale(0.7f);

		tr = loadTexture("Map8");
		mapThumb8 = new Sprite(460, 50, tr);
		mapThumb8.setScale(0.7f);
		mapThumb8.setVisible(false);

		tr = loadTexture("Map13");
		mapThumb13 = new Sprite(460, 50, tr);
		mapThumb13.setScale(0.7f);
		mapThumb13.setVisible(false);

		tr = loadTexture("Map18");
		mapThumb18 = new Sprite(460, 50, tr);
		mapThumb18.setScale(0.7f);
		mapThumb18.setVisible(false);

		tr = loadTexture("Map23");
		mapThumb23 = new Sprite(460, 50, tr);
		mapThumb23.setScale(0.7f);
		mapThumb23.setVisible(false);

		tr = loadTexture("Map28");
		mapThumb28 = new Sprite(460, 50, tr);
		mapThumb28.setScale(0.7f);
		mapThumb28.setVisible(false);

		tr = loadTexture("Map33");
		mapThumb33 = new Sprite(460, 50, tr);
		mapThumb33.setScale(0.7f);
		mapThumb33.setVisible(false);

		ns.attachChild(cspt);
		ns.attachChild(mapThumb3);
		ns.attachChild(mapThumb8);
		ns.attachChild(mapThumb13);
		ns.attachChild(mapThumb18);
		ns.attachChild(mapThumb23);
		ns.attachChild(mapThumb28);
		ns.attachChild(mapThumb33);


		// map slot 4 button
		st = loadTiledTexture("Cell");
		// Fourth slot, raised to y 25; its thumbnails sit 10 left and 20 up from the button,
		// unlike the other slots.
		cspt = new MapSlot4Button(this, 555, 25, st);
		cspt.setScale(1.2f);
		ns.registerTouchArea(cspt);

		// map thumbnails
		tr = loadTexture("Map4");
		mapThumb4 = new Sprite(545, 5, tr);
		mapThumb4.setScale(0.7f);

		tr = loadTexture("Map9");
		mapThumb9 = new Sprite(545, 5, tr);
		mapThumb9.setScale(0.7f);
		mapThumb9.setVisible(false);

		tr = loadTexture("Map14");
		mapThumb14 = new Sprite(545, 5, tr);
		mapThumb14.setScale(0.7f);
		mapThumb14.setVisible(false);

		tr = loadTexture("Map19");
		mapThumb19 = new Sprite(545, 5, tr);
		mapThumb19.setScale(0.7f);
		mapThumb19.setVisible(false);

		tr = loadTexture("Map24");
		mapThumb24 = new Sprite(545, 5, tr);
		mapThumb24.setScale(0.7f);
		mapThumb24.setVisible(false);

		tr = loadTexture("Map29");
		mapThumb29 = new Sprite(545, 5, tr);
		mapThumb29.setScale(0.7f);
		mapThumb29.setVisible(false);

		tr = loadTexture("Map34");
		mapThumb34 = new Sprite(545, 5, tr);
		mapThumb34.setScale(0.7f);
		mapThumb34.setVisible(false);

		ns.attachChild(cspt);
		ns.attachChild(mapThumb4);
		ns.attachChild(mapThumb9);
		ns.attachChild(mapThumb14);
		ns.attachChild(mapThumb19);
		ns.attachChild(mapThumb24);
		ns.attachChild(mapThumb29);
		ns.attachChild(mapThumb34);


		// map slot 5 button
		st = loadTiledTexture("Cell");
		// Fifth slot, at y 70.
		cspt = new MapSlot5Button(this, 630, 70, st);
		cspt.setScale(1.2f);
		ns.registerTouchArea(cspt);

		// map thumbnails
		tr = loadTexture("Map5");
		mapThumb5 = new Sprite(610, 50, tr);
		mapThumb5.setScale(0.7f);

		tr = loadTexture("Map10");
		mapThumb10 = new Sprite(610, 50, tr);
		mapThumb10.setScale(0.7f);
		mapThumb10.setVisible(false);

		tr = loadTexture("Map15");
		mapThumb15 = new Sprite(610, 50, tr);
		mapThumb15.setScale(0.7f);
		mapThumb15.setVisible(false);

		tr = loadTexture("Map20");
		mapThumb20 = new Sprite(610, 50, tr);
		mapThumb20.setScale(0.7f);
		mapThumb20.setVisible(false);

		tr = loadTexture("Map25");
		mapThumb25 = new Sprite(610, 50, tr);
		mapThumb25.setScale(0.7f);
		mapThumb25.setVisible(false);

		tr = loadTexture("Map30");
		mapThumb30 = new Sprite(610, 50, tr);
		mapThumb30.setScale(0.7f);
		mapThumb30.setVisible(false);

		tr = loadTexture("Map35");
		mapThumb35 = new Sprite(610, 50, tr);
		mapThumb35.setScale(0.7f);
		mapThumb35.setVisible(false);

		ns.attachChild(cspt);
		ns.attachChild(mapThumb5);
		ns.attachChild(mapThumb10);
		ns.attachChild(mapThumb15);
		ns.attachChild(mapThumb20);
		ns.attachChild(mapThumb25);
		ns.attachChild(mapThumb30);
		ns.attachChild(mapThumb35);

		//arrows
		tr = loadTexture("InfoArrow").copy();
		// The left arrow starts hidden and the right one shown, matching what showPage(1) sets for
		// the first page.
		leftArrow = new MapPrevPageButton(this, 255, 40, tr);
		leftArrow.setScaleCenter(0, 0);
		leftArrow.setScale(1.5f, 2f);
		leftArrow.setVisible(false);

		ns.attachChild(leftArrow);
		ns.registerTouchArea(leftArrow);

		// Both arrows come from the same InfoArrow region; the right one is mirrored below so that
		// it points the other way.
		tr = loadTexture("InfoArrow").copy();
		rightArrow = new MapNextPageButton(this, 710, 40, tr);
		rightArrow.setScaleCenter(0, 0);
		rightArrow.setScale(1.5f, 2f);
		rightArrow.setFlipX(true);

		ns.attachChild(rightArrow);
		ns.registerTouchArea(rightArrow);

		//map preview
		tr = loadTexture("Window");
		// The preview frame is attached before the 35 previews, so they draw on top of it.
		Sprite previewFrame = new Sprite(450, 230, tr);
		previewFrame.setScale(2.8f, 2.3f);
		ns.attachChild(previewFrame);			

		// Only the map 1 preview starts visible, matching the starting currentLevel of 1; every
		// preview after it starts hidden.
		tr = loadTexture("Map1").copy();
		levelMarker1 = new Sprite(460, 230, tr);
		levelMarker1.setScale(2);
		ns.attachChild(levelMarker1);

		tr = loadTexture("Map2").copy();
		levelMarker2 = new Sprite(460, 230, tr);
		levelMarker2.setScale(2);
		levelMarker2.setVisible(false);
		ns.attachChild(levelMarker2);

		tr = loadTexture("Map3").copy();
		levelMarker3 = new Sprite(460, 230, tr);
		levelMarker3.setScale(2);
		levelMarker3.setVisible(false);
		ns.attachChild(levelMarker3);

		tr = loadTexture("Map4").copy();
		levelMarker4 = new Sprite(460, 230, tr);
		levelMarker4.setScale(2);
		levelMarker4.setVisible(false);
		ns.attachChild(levelMarker4);

		tr = loadTexture("Map5").copy();
		levelMarker5 = new Sprite(460, 230, tr);
		levelMarker5.setScale(2);
		levelMarker5.setVisible(false);
		ns.attachChild(levelMarker5);

		tr = loadTexture("Map6").copy();
		levelMarker6 = new Sprite(460, 230, tr);
		levelMarker6.setScale(2);
		levelMarker6.setVisible(false);
		ns.attachChild(levelMarker6);


		tr = loadTexture("Map7").copy();
		levelMarker7 = new Sprite(460, 230, tr);
		levelMarker7.setScale(2);
		levelMarker7.setVisible(false);
		ns.attachChild(levelMarker7);

		tr = loadTexture("Map8").copy();
		levelMarker8 = new Sprite(460, 230, tr);
		levelMarker8.setScale(2);
		levelMarker8.setVisible(false);
		ns.attachChild(levelMarker8);

		tr = loadTexture("Map9").copy();
		levelMarker9 = new Sprite(460, 230, tr);
		levelMarker9.setScale(2);
		levelMarker9.setVisible(false);
		ns.attachChild(levelMarker9);

		tr = loadTexture("Map10").copy();
		levelMarker10 = new Sprite(460, 230, tr);
		levelMarker10.setScale(2);
		levelMarker10.setVisible(false);
		ns.attachChild(levelMarker10);

		tr = loadTexture("Map11").copy();
		levelMarker11 = new Sprite(460, 230, tr);
		levelMarker11.setScale(2);
		levelMarker11.setVisible(false);
		ns.attachChild(levelMarker11);

		tr = loadTexture("Map12").copy();
		levelMarker12 = new Sprite(460, 230, tr);
		levelMarker12.setScale(2);
		levelMarker12.setVisible(false);
		ns.attachChild(levelMarker12);

		tr = loadTexture("Map13").copy();
		levelMarker13 = new Sprite(460, 230, tr);
		levelMarker13.setScale(2);
		levelMarker13.setVisible(false);
		ns.attachChild(levelMarker13);

		tr = loadTexture("Map14").copy();
		levelMarker14 = new Sprite(460, 230, tr);
		levelMarker14.setScale(2);
		levelMarker14.setVisible(false);
		ns.attachChild(levelMarker14);

		tr = loadTexture("Map15").copy();
		levelMarker15 = new Sprite(460, 230, tr);
		levelMarker15.setScale(2);
		levelMarker15.setVisible(false);
		ns.attachChild(levelMarker15);

		tr = loadTexture("Map16").copy();
		levelMarker16 = new Sprite(460, 230, tr);
		levelMarker16.setScale(2);
		levelMarker16.setVisible(false);
		ns.attachChild(levelMarker16);

		tr = loadTexture("Map17").copy();
		levelMarker17 = new Sprite(460, 230, tr);
		levelMarker17.setScale(2);
		levelMarker17.setVisible(false);
		ns.attachChild(levelMarker17);

		tr = loadTexture("Map18").copy();
		levelMarker18 = new Sprite(460, 230, tr);
		levelMarker18.setScale(2);
		levelMarker18.setVisible(false);
		ns.attachChild(levelMarker18);

		tr = loadTexture("Map19").copy();
		levelMarker19 = new Sprite(460, 230, tr);
		levelMarker19.setScale(2);
		levelMarker19.setVisible(false);
		ns.attachChild(levelMarker19);

		tr = loadTexture("Map20").copy();
		levelMarker20 = new Sprite(460, 230, tr);
		levelMarker20.setScale(2);
		levelMarker20.setVisible(false);
		ns.attachChild(levelMarker20);

		tr = loadTexture("Map21").copy();
		levelMarker21 = new Sprite(460, 230, tr);
		levelMarker21.setScale(2);
		levelMarker21.setVisible(false);
		ns.attachChild(levelMarker21);

		tr = loadTexture("Map22").copy();
		levelMarker22 = new Sprite(460, 230, tr);
		levelMarker22.setScale(2);
		levelMarker22.setVisible(false);
		ns.attachChild(levelMarker22);

		tr = loadTexture("Map23").copy();
		levelMarker23 = new Sprite(460, 230, tr);
		levelMarker23.setScale(2);
		levelMarker23.setVisible(false);
		ns.attachChild(levelMarker23);

		tr = loadTexture("Map24").copy();
		levelMarker24 = new Sprite(460, 230, tr);
		levelMarker24.setScale(2);
		levelMarker24.setVisible(false);
		ns.attachChild(levelMarker24);

		tr = loadTexture("Map25").copy();
		levelMarker25 = new Sprite(460, 230, tr);
		levelMarker25.setScale(2);
		levelMarker25.setVisible(false);
		ns.attachChild(levelMarker25);

		tr = loadTexture("Map26").copy();
		levelMarker26 = new Sprite(460, 230, tr);
		levelMarker26.setScale(2);
		levelMarker26.setVisible(false);
		ns.attachChild(levelMarker26);

		tr = loadTexture("Map27").copy();
		levelMarker27 = new Sprite(460, 230, tr);
		levelMarker27.setScale(2);
		levelMarker27.setVisible(false);
		ns.attachChild(levelMarker27);

		tr = loadTexture("Map28").copy();
		levelMarker28 = new Sprite(460, 230, tr);
		levelMarker28.setScale(2);
		levelMarker28.setVisible(false);
		ns.attachChild(levelMarker28);

		tr = loadTexture("Map29").copy();
		levelMarker29 = new Sprite(460, 230, tr);
		levelMarker29.setScale(2);
		levelMarker29.setVisible(false);
		ns.attachChild(levelMarker29);

		tr = loadTexture("Map30").copy();
		levelMarker30 = new Sprite(460, 230, tr);
		levelMarker30.setScale(2);
		levelMarker30.setVisible(false);
		ns.attachChild(levelMarker30);

		tr = loadTexture("Map31").copy();
		levelMarker31 = new Sprite(460, 230, tr);
		levelMarker31.setScale(2);
		levelMarker31.setVisible(false);
		ns.attachChild(levelMarker31);

		tr = loadTexture("Map32").copy();
		levelMarker32 = new Sprite(460, 230, tr);
		levelMarker32.setScale(2);
		levelMarker32.setVisible(false);
		ns.attachChild(levelMarker32);

		tr = loadTexture("Map33").copy();
		levelMarker33 = new Sprite(460, 230, tr);
		levelMarker33.setScale(2);
		levelMarker33.setVisible(false);
		ns.attachChild(levelMarker33);

		tr = loadTexture("Map34").copy();
		levelMarker34 = new Sprite(460, 230, tr);
		levelMarker34.setScale(2);
		levelMarker34.setVisible(false);
		ns.attachChild(levelMarker34);

		tr = loadTexture("Map35").copy();
		levelMarker35 = new Sprite(460, 230, tr);
		levelMarker35.setScale(2);
		levelMarker35.setVisible(false);
		ns.attachChild(levelMarker35);


		//lock icon
		tr = loadTexture("Lock");
		// The lock is attached after every preview, so it draws above whichever one is visible.
		lockIcon = new Sprite(470, 230, tr);
		ns.attachChild(lockIcon);

		// Initial lock state for map 1, using the same test selectLevel applies to saveFileName:
		// the lock shows when the save holds the text "null" for that key.
		if (saveData.getString("q1.xml").equals("null"))
			lockIcon.setVisible(true);
		else
			lockIcon.setVisible(false);

		// start game button
		tr = loadTexture("BtnRock");
		// Start button at the bottom, registered for touches like the back button and labelled the
		// same way.
		Sprite btn = new StartGameButton(this, 420, 405, tr);
		ns.attachChild(btn);
		ns.registerTouchArea(btn);
		{
			// -- its text
			final Font f = getFont("White20");
			final String s = getResString(R.string.text_start);
			TextButton tb = new TextButton(65, 15, f, s);
			tb.setColor(0, 0, 0);
			tb.setScale(2);
			tb.setPosition((btn.getWidth() - tb.getWidth()) / 2, 15);
			btn.attachChild(tb);
		}

		{
			// Heading above the three picker bars, scaled 1.7 from its top-left corner.
			final Font f = getFont("White20");
			final String s = getResString(R.string.text_playerList);
			TextButton tb2 = new TextButton(40, 40, f, s);
			tb2.setColor(0, 0, 0);
			tb2.setScaleCenter(0,0);
			tb2.setScale(1.7f);
			ns.attachChild(tb2);
		}

		{
			final Font f = getFont("White20");
			// Heading for the total-players bar below it.
			final String s = getResString(R.string.text_players);
			TextButton tb2 = new TextButton(40, 110, f, s);
			tb2.setColor(0, 0, 0);
			tb2.setScaleCenter(0,0);
			tb2.setScale(1.2f);
			ns.attachChild(tb2);
		}

		//players aka MaxPlayers
		tr = loadTexture("PlayerIndicator");
		// Picker bar made from the small PlayerIndicator image, stretched 6 times wide and 1.2
		// times tall from its top-left corner and tinted; registering it as a touch area lets
		// TotalPlayersButton receive taps.
		spr = new TotalPlayersButton(this, 40, 150, tr);
		spr.setScaleCenter(0, 0);
		spr.setScale(6, 1.2f);
		spr.setColor(0.72156864f, 0.7294118f, 0.92941177f);
		ns.attachChild(spr);
		ns.registerTouchArea(spr);

		// -- its text
		{
			final Font f = getFont("White20");
			// "6" matches the initial value of totalPlayers.
			final String s = "6";
			totalPlayersText = new TextLabel(130, 155, f, s);
			totalPlayersText.setColor(0, 0, 0);
			totalPlayersText.setScale(1.2f);
			ns.attachChild(totalPlayersText);
		}

		{
			final Font f = getFont("White20");
			final String s = getResString(R.string.text_humans);
			TextButton tb2 = new TextButton(40, 200, f, s);
			tb2.setColor(0, 0, 0);
			tb2.setScaleCenter(0,0);
			tb2.setScale(1.2f);
			ns.attachChild(tb2);
		}

		//humans
		tr = loadTexture("PlayerIndicator");
		spr = new HumanPlayersButton(this, 40, 240, tr);
		spr.setScaleCenter(0, 0);
		spr.setScale(6, 1.2f);
		spr.setColor(0.7137255f, 0.9137255f, 0.92941177f);
		ns.attachChild(spr);
		ns.registerTouchArea(spr);

		// -- its text
		{
			final Font f = getFont("White20");
			// "1" matches the starting value of humanPlayers.
			final String s = "1";
			humanPlayersText = new TextLabel(130, 245, f, s);
			humanPlayersText.setColor(0, 0, 0);
			humanPlayersText.setScale(1.2f);
			ns.attachChild(humanPlayersText);
		}

		{
			final Font f = getFont("White20");
			final String s = getResString(R.string.text_computerLevel);
			TextButton tb2 = new TextButton(40, 290, f, s);
			tb2.setColor(0, 0, 0);
			tb2.setScaleCenter(0,0);
			tb2.setScale(1.2f);
			ns.attachChild(tb2);
		}

		//computer
		tr = loadTexture("PlayerIndicator");
		// The computer-level bar is stretched the same way as the other two but gets no tint.
		spr = new DifficultyButton(this, 40, 330, tr);
		spr.setScaleCenter(0, 0);
		spr.setScale(6, 1.2f);
		ns.attachChild(spr);
		ns.registerTouchArea(spr);

		// -- its text
		{
			final Font f = getFont("White20");
			final String s = getResString(R.string.text_enh);
			// Built with one string and at once switched to the easy text, so the first text the
			// player sees agrees with aiLevel 1.
			difficultyText = new TextLabel(120, 335, f, s);
			difficultyText.setColor(0, 0, 0);
			difficultyText.setText(getResString(R.string.text_easy));
			difficultyText.setScale(1.2f);
			ns.attachChild(difficultyText);
		}
		
		// gold popup
		unlockPopup = new HudLayer(YoActivity.getCamera());
		{
			tr = loadTexture("Window");
			spr = new Sprite(330, 150, tr);
			spr.setScale(3.2f, 3f);
			unlockPopup.attachChild(spr);

			final Font f = getFont("White20");
			final String s = getResString(R.string.text_unlockMap);
			unlockText = new TextLabel(230, 200, f, s);
			unlockText.setColor(0, 0, 0);
			unlockPopup.attachChild(unlockText);

			tr = loadTexture("YesBtn");
			// Yes and no buttons on the popup; each receives this scene so that it can act on its
			// fields and layers.
			BuyButton bbtb = new BuyButton(this, 270, 260, tr);
			unlockPopup.attachChild(bbtb);
			unlockPopup.registerTouchArea(bbtb);

			tr = loadTexture("NoBtn");
			CancelBuyButton cbbtb = new CancelBuyButton(this, 410, 260, tr);
			unlockPopup.attachChild(cbbtb);
			unlockPopup.registerTouchArea(cbbtb);

			tr = loadTexture("Star");
			spr = new Sprite(300, 100, tr);
			spr.setScale(1.2f);
			unlockPopup.attachChild(spr);
			
			{
				final Font f2 = getFont("White20");
				// Placeholder text, replaced straight away by the gold amount read from the save.
				final String s2 = "9999999";
				goldText = new TextLabel(390, 120, f2, s2);
				goldText.setColor(0, 0, 0);
				// A "null" gold entry is shown as 0; onEnter repeats this same test.
				if (saveData.getString("gold").equals("null"))
					goldText.setText("0");
				else
					goldText.setText(saveData.getString("gold"));
				goldText.setScale(2);
				unlockPopup.attachChild(goldText);
			}
			
			tr = loadTexture("BlackDot");
			Sprite blkd = new UnlockPopupBackdrop(this, 400, 240, tr);
			// A single dot scaled 100 by 60 so that it covers a wide area. It is registered as a
			// touch area, so taps there reach UnlockPopupBackdrop.
			blkd.setScale(100, 60);
			unlockPopup.attachChild(blkd);
			unlockPopup.registerTouchArea(blkd);
			
			// The backdrop is attached last, but its z-index of -1 together with sortChildren
			// below moves it behind every other popup child.
			blkd.setZIndex(-1);

			// The layer draws no background of its own, so only its children cover what lies
			// underneath.
			unlockPopup.setBackgroundEnabled(false);
			unlockPopup.sortChildren();
		}
	}

	/**
	 * Shows the preview, lock state and save key for one map; needs onLoad to have run, and is
	 * meant for levels 1 to 35.
	 */
	final void selectLevel(final int level) {
		currentLevel = level;
		// Every preview is hidden first, so whichever one was shown before is cleared without
		// having to track it.
		levelMarker1.setVisible(false);
		levelMarker2.setVisible(false);
		levelMarker3.setVisible(false);
		levelMarker4.setVisible(false);
		levelMarker5.setVisible(false);
		levelMarker6.setVisible(false);
		levelMarker7.setVisible(false);
		levelMarker8.setVisible(false);
		levelMarker9.setVisible(false);
		levelMarker10.setVisible(false);

		levelMarker11.setVisible(false);
		levelMarker12.setVisible(false);
		levelMarker13.setVisible(false);
		levelMarker14.setVisible(false);
		levelMarker15.setVisible(false);
		levelMarker16.setVisible(false);
		levelMarker17.setVisible(false);
		levelMarker18.setVisible(false);
		levelMarker19.setVisible(false);
		levelMarker20.setVisible(false);	

		levelMarker21.setVisible(false);
		levelMarker22.setVisible(false);
		levelMarker23.setVisible(false);
		levelMarker24.setVisible(false);
		levelMarker25.setVisible(false);
		levelMarker26.setVisible(false);
		levelMarker27.setVisible(false);
		levelMarker28.setVisible(false);
		levelMarker29.setVisible(false);
		levelMarker30.setVisible(false);	

		levelMarker31.setVisible(false);
		levelMarker32.setVisible(false);
		levelMarker33.setVisible(false);
		levelMarker34.setVisible(false);
		levelMarker35.setVisible(false);

		// Rebuilds the map's key from the number: level 12 gives "q12.xml".
		saveFileName = "q" + Integer.toString(currentLevel) + ".xml";

		// The lock follows the save entry for the new key; a level outside 1 to 35 still gets a
		// key, such as "q36.xml", and a lock test.
		if (saveData.getString(saveFileName).equals("null"))
			lockIcon.setVisible(true);
		else
			lockIcon.setVisible(false);

		// Levels outside 1 to 35 match no case, so every preview stays hidden.
		switch (currentLevel) {
		case 1:
			levelMarker1.setVisible(true);
			break;
		case 2:
			levelMarker2.setVisible(true);
			break;
		case 3:
			levelMarker3.setVisible(true);
			break;
		case 4:
			levelMarker4.setVisible(true);
			break;
		case 5:
			levelMarker5.setVisible(true);
			break;
		case 6:
			levelMarker6.setVisible(true);
			break;
		case 7:
			levelMarker7.setVisible(true);
			break;
		case 8:
			levelMarker8.setVisible(true);
			break;
		case 9:
			levelMarker9.setVisible(true);
			break;
		case 10:
			levelMarker10.setVisible(true);
			break;

		case 11:
			levelMarker11.setVisible(true);
			break;
		case 12:
			levelMarker12.setVisible(true);
			break;
		case 13:
			levelMarker13.setVisible(true);
			break;
		case 14:
			levelMarker14.setVisible(true);
			break;
		case 15:
			levelMarker15.setVisible(true);
			break;
		case 16:
			levelMarker16.setVisible(true);
			break;
		case 17:
			levelMarker17.setVisible(true);
			break;
		case 18:
			levelMarker18.setVisible(true);
			break;
		case 19:
			levelMarker19.setVisible(true);
			break;
		case 20:
			levelMarker20.setVisible(true);
			break;
			
		case 21:
			levelMarker21.setVisible(true);
			break;
		case 22:
			levelMarker22.setVisible(true);
			break;
		case 23:
			levelMarker23.setVisible(true);
			break;
		case 24:
			levelMarker24.setVisible(true);
			break;
		case 25:
			levelMarker25.setVisible(true);
			break;
		case 26:
			levelMarker26.setVisible(true);
			break;
		case 27:
			levelMarker27.setVisible(true);
			break;
		case 28:
			levelMarker28.setVisible(true);
			break;
		case 29:
			levelMarker29.setVisible(true);
			break;
		case 30:
			levelMarker30.setVisible(true);
			break;
			
		case 31:
			levelMarker31.setVisible(true);
			break;
		case 32:
			levelMarker32.setVisible(true);
			break;
		case 33:
			levelMarker33.setVisible(true);
			break;
		case 34:
			levelMarker34.setVisible(true);
			break;
		case 35:
			levelMarker35.setVisible(true);
			break;
		}
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The Back key leaves for the title screen, and returning true marks the key as
			// handled.
			changeScene("TitleScene");
			return true;
		}
		return false;
	}

	@Override
	public final void onEnter() {
		// Music is started only when it is not already playing, so coming back to this scene does
		// not restart the track.
		if (!this.getMusic("MusicOp").isPlaying())
			playMusic("MusicOp");
		// The gold is read again from the save on each entry, so the label follows the save rather
		// than keeping the value read in onLoad.
		if (saveData.getString("gold").equals("null"))
			goldText.setText("0");
		else
			goldText.setText(saveData.getString("gold"));
	}
}
