/*
 * Runs one match of a turn-based map game: the constructor loads textures, onLoad builds the HUDs
 * and overlay layers once, and each onEnter reads the config, creates players, parses the map XML
 * and sets the camera bounds. setupGame must be called before onEnter, because onEnter reads
 * mapName to find the map file and, in story mode, the map number. Touches go to the surface
 * controller for pan and zoom unless an object is selected; then move events drag it and release
 * drops or returns it. endTurn passes control through TurnManager, and onGameOver shows the end
 * layer and writes turn counts and gold to the save file. Shared flags such as sceneReady,
 * pendingAction, messageVisible and overTrashCan tie these paths together.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.yodawnla.lib.YoActivity;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

public final class GameScene extends unnamed.BaseScene implements unnamed.UpdateCallback,
		unnamed.SceneCallback {

	/**
	 * Map size in cells, set through setMapSize while the map is parsed. onEnter turns it into
	 * camera bounds at 60 units per column and 80 per row.
	 */
	public int mapWidth;
	public int mapHeight;
	String TAG = "GameScene";
	/**
	 * Assigned in onEnter, so endTurn depends on a game having been entered.
	 */
	TurnManager turnManager;
	/**
	 * Read from the "Tip" config value in onEnter: "1" or an unset value turns tips on.
	 */
	public boolean tipsEnabled;
	/**
	 * Read from the "Look" config value in onEnter: "0" or an unset value turns it off.
	 */
	public boolean lookEnabled;
	/**
	 * Built in onLoad. It receives the frame time from onUpdate and touches from sendTouchEvent.
	 */
	private SurfaceController surfaceController;
	/**
	 * In onEnter its owner supplies the asset manager and the activity, and its name tags the log
	 * line when the map fails to load.
	 */
	private PlacementInfo mapLoader;
	public Button heyLabel;
	public SceneLayer sceneLayer;

	/**
	 * infoPanel and detailPanel sit at the same spot, 170,330, and the code keeps one of them
	 * visible at a time.
	 */
	public InfoPanel infoPanel;
	DetailPanel detailPanel;
	private IconButton trashCanSprite;
	/**
	 * Warning dialog shown after a dragged object is released anywhere other than the trash can.
	 */
	public HudLayer dialogLayer;
	/**
	 * Set by showMessage. refund acts only while this or pendingAction is true.
	 */
	public boolean messageVisible;
	/**
	 * True from the end of map loading in onEnter until onGameOver or onExit. It gates the
	 * tutorial checks in onUpdate, refreshDetail and the return of the Detail HUD in endTurn.
	 */
	public boolean sceneReady;

	private String mapName;
	private int playerCount;
	private int aiCount;
	private int aiLevel;
	/**
	 * Counts single turns, not rounds: it goes up once per endTurn call, so two players taking one
	 * turn each add 2. It is reset in onExit and sets the gold reward in onGameOver.
	 */
	int turnCount;
	/**
	 * 0 is story mode, where mapName must start with the map number.
	 */
	public int gameMode;

	private ToggleButton lookButton;
	HudLayer menuLayer;
	HudLayer helpLayer;
	private ToggleButton tipButton;
	private ToggleButton musicButton;
	private Button victoryLabel;
	private Button defeatLabel;
	private Button playerIndicator;
	private NumberLabel resultText;
	private HudLayer endGameLayer;
	Hud detailLayer;

	/**
	 * Values are stored as strings, and the string "null" is treated like the default wherever it
	 * is checked.
	 */
	SaveFile config;
	/**
	 * Holds the winning turn count under each story map's name, plus the "gold" total.
	 */
	SaveFile saveData;

	/**
	 * helpSprites holds the help pages in order, Help1 to Help7, and only Help1 is visible after
	 * onLoad.
	 */
	int helpPage;
	ArrayList helpSprites;
	/**
	 * Starts disabled because helpPage starts at 0.
	 */
	Button prevPageArrow;

	HudLayer tipLayer;
	Button tipSprite;
	NumberLabel tipText;
	NumberLabel tipLabel;

	public Villager selectedUnit;
	public int confirmAction;
	/**
	 * 0 makes updateBuildingInfo show the primary options; any other value shows the secondary
	 * ones.
	 */
	int phase;
	public boolean overTrashCan;
	/**
	 * While true, a drag can target the trash can and refreshTrashCan shows the trash-can HUD.
	 * Releasing a touch and refund both clear it.
	 */
	public boolean pendingAction;
	/**
	 * Flipped by toggleMenu and reset to false in onEnter.
	 */
	boolean menuOpen;
	Button player1Indicator;
	Button player2Indicator;
	Button player3Indicator;
	Button player4Indicator;
	Button player5Indicator;
	Button player6Indicator;

	/**
	 * Order: the factory is bound to this scene and both callbacks are registered before any
	 * loading, and loadPendingTextures runs only after every texture above is loaded.
	 */
	public GameScene(YoActivity activity) {
		super(activity);
		gameMode = 0;
		tipsEnabled = true;
		lookEnabled = false;
		messageVisible = false;
		mapName = "";
		// One human and one computer player at level 1 remain the defaults until setupGame
		// replaces them.
		playerCount = 1;
		aiCount = 1;
		aiLevel = 1;
		turnCount = 0;
		config = SaveFileManager.getInstance().getFile("Config");
		saveData = SaveFileManager.getInstance().getFile("Save1");
		helpPage = 0;
		helpSprites = new ArrayList();
		selectedUnit = null;
		confirmAction = -1;
		phase = 0;
		overTrashCan = false;
		pendingAction = false;
		menuOpen = false;
		CellObjectFactory.init(this);
		sceneNodes.registerSceneCallback(this);
		sceneNodes.registerUpdateCallback(this);

		loadTiledTexture("TexturePackGame", "Villager", 24, 2, 4);
		loadTiledTexture("TexturePackGame", "House", 17, 3, 1);
		loadTiledTexture("TexturePackGame", "Castle", 7, 1, 1);
		loadTiledTexture("TexturePackGame", "Farm", 12, 1, 1);
		loadTiledTexture("TexturePackGame", "Granary", 13, 1, 1);
		loadTiledTexture("TexturePackGame", "Ground", 15, 1, 1);
		loadTiledTexture("TexturePackOther", "TrashCan", 16, 2, 1);
		loadTiledTexture("TexturePackGame", "Tree", 22, 1, 1);
		loadTiledTexture("TexturePackGame", "Grass", 14, 1, 1);
		loadTiledTexture("TexturePackGame", "Tomb", 21, 1, 1);
		loadFrameTexture("TexturePackGame", "BuildDetail", 6);
		loadFrameTexture("TexturePackGame", "EndTurnBtn", 11);
		loadFrameTexture("TexturePackGame", "OptionBtn", 19);
		loadFrameTexture("TexturePackGame", "Detail", 10);
		loadFrameTexture("TexturePackGame", "Info", 18);
		loadFrameTexture("TexturePackOther", "NoBtn", 10);
		loadFrameTexture("TexturePackGame", "Tag", 20);
		loadFrameTexture("TexturePackOther", "YesBtn", 17);
		loadFrameTexture("TexturePackGame", "Hey", 16);
		loadFrameTexture("TexturePackGame", "Victory", 23);
		loadFrameTexture("TexturePackGame", "Defeat", 9);
		loadPendingTextures();
	}

	// Ends the current turn and hands over to the next player
	static void endTurn(GameScene scene) {
		// The volume is muted for the whole handover, so a computer player's turn stays silent. It
		// is raised again only if the next player is human and the music setting is on.
		scene.sceneNodes.clearChildScene();
		scene.setSoundVolume(0.0F);
		if (!scene.turnManager.getCurrentPlayer().ai) {
			scene.playSound("SeClick");
			scene.getVibrator().vibrate(20L);
		}
		// The Detail HUD comes back after the switch only while sceneReady, which onGameOver and
		// onExit clear.
		scene.detailPanel.setVisible(false);
		scene.showHud("null");
		scene.turnCount++;
		// The old turn must be ended before startTurn, because getCurrentPlayer after this point
		// is checked as the next player.
		scene.turnManager.endTurn();
		scene.turnManager.startTurn();
		if (scene.sceneReady) {
			scene.showHud("Detail");
		}
		if (!scene.turnManager.getCurrentPlayer().ai && (scene.config.get("Music").equals("true")
				|| scene.config.get("Music").equals("null"))) {
			scene.setSoundVolume(1.0F);
		}
	}

	/**
	 * Opening clears any child scene and the HUD, then shows menuLayer. Closing restores the
	 * Detail HUD and shows detailPanel if the current player has a cell group selected, and
	 * infoPanel otherwise.
	 */
	private void toggleMenu() {
		if (menuOpen) {
			menuOpen = false;
			sceneNodes.clearChildScene();
			// This visibility is settled again by the branch just below.
			detailPanel.setVisible(true);
			showHud("Detail");
			if (PlayerManager.getInstance().getCurrentPlayer().currentCellGroup != null) {
				detailPanel.setVisible(true);
				infoPanel.setVisible(false);
			} else {
				detailPanel.setVisible(false);
				infoPanel.setVisible(true);
			}
		} else {
			menuOpen = true;
			sceneNodes.clearChildScene();
			showHud("null");
			sceneNodes.setChildScene(menuLayer, false, true, false);
		}
	}

	/**
	 * Builds every node once: the sea background, heyLabel, the TrashCan and Detail HUDs, the
	 * surface controller, and five overlay layers (dialog, end game, menu, help, tip). onEnter and
	 * the other methods reuse these nodes rather than rebuilding them.
	 */
	@Override
	public final void onLoad() {
		float f = screenWidth;
		float f1 = screenHeight;
		BufferManager bufferManager = engine.getBufferManager();
		YoActivity yoactivity = activity;
		SeaBackground seaBg = new SeaBackground(f, f1, bufferManager, new ImageTexture(yoactivity, "img/sea.png"));
		sceneNodes.setBackground(seaBg);
		ButtonTexture buttontexture1 = loadTexture("Hey");
		heyLabel = new Button(0.0F, 0.0F, buttontexture1);
		heyLabel.setVisible(false);
		heyLabel.setZIndex(2000);
		sceneNodes.attachChild(heyLabel);
		// Tile 0 is the idle trash can; moveCursor switches to tile 1 while a dragged object is
		// over it.
		Hud animation = createHud("TrashCan");
		IconTexture icontexture2 = getTiledTexture("TrashCan");
		trashCanSprite = new IconButton(700F, 335F, icontexture2);
		trashCanSprite.setScale(1.5F);
		trashCanSprite.setTileIndex(0);
		animation.attachChild(trashCanSprite);
		detailLayer = createHud("Detail");
		ButtonTexture buttontexture2 = loadTexture("Info");
		infoPanel = new InfoPanel(this, 170F, 330F, buttontexture2);
		infoPanel.setScaleCenter(0.0F, 0.0F);
		ButtonTexture buttontexture3 = loadTexture("Detail");
		detailPanel = new DetailPanel(this, 170F, 330F, buttontexture3);
		detailPanel.setScaleCenter(0.0F, 0.0F);
		// Leaves no HUD showing until onEnter shows Detail. Both panels must exist first, since
		// later calls toggle them.
		showHud("null");
		mapLoader = new PlacementInfo(this, 13, 6);
		SurfaceControllerConfig localconfigsurface = new SurfaceControllerConfig(this);
		// Zoom range is 0.7 to 2.5. The default of 1.2 is set in onEnter, and onUpdate tests
		// against it.
		localconfigsurface.maxZoom = 2.5F;
		localconfigsurface.maxVelocity = 2000;
		localconfigsurface.flingVelocity = 1000F;
		localconfigsurface.minZoom = 0.7F;
		localconfigsurface.zoomInTarget = null;
		localconfigsurface.zoomOutTarget = null;
		localconfigsurface.zoomFixMode = ZoomFixMode.ALWAYS;
		localconfigsurface.initialZoomState = ZoomState.ZOOMED_OUT;
		localconfigsurface.gestureMode = GestureMode.DOUBLE_CLICK_AND_PINCH;
		surfaceController = new SurfaceController(localconfigsurface);
		YoActivity yoactivity1 = activity;
		ViewCamera camera1 = YoActivity.getCamera();
		// The dialog registers only its OK button as a touch area and has no full-screen backdrop.
		dialogLayer = new HudLayer(camera1);
		ButtonTexture buttontexture4 = loadTexture("Window");
		Button button = new Button(330F, 125F, buttontexture4);
		button.setScaleXY(2.2F, 1.5F);
		dialogLayer.attachChild(button);
		TextFont font1 = getFont("White20");
		String s = getResString(com.yodawnla.hey.R.string.text_warring0);
		TextLabel textlabel = new TextLabel(300F, 120F, font1, s);
		textlabel.setColor(0.0F, 0.0F, 0.0F);
		dialogLayer.attachChild(textlabel);
		ButtonTexture buttontexture5 = loadTexture("YesBtn");

		DialogOkButton button1 = new DialogOkButton(this, 350F, 200F, buttontexture5);
		dialogLayer.attachChild(button1);
		dialogLayer.registerTouchArea(button1);
		// The layer draws no background of its own, so the map stays visible under the window.
		dialogLayer.setBackgroundEnabled(false);
		YoActivity yoactivity2 = activity;
		ViewCamera camera2 = YoActivity.getCamera();
		// Victory and defeat labels overlap near the top, and onGameOver keeps exactly one of them
		// visible.
		endGameLayer = new HudLayer(camera2);
		ButtonTexture buttontexture6 = loadTexture("Victory");
		victoryLabel = new Button(180F, 70F, buttontexture6);
		ButtonTexture buttontexture7 = loadTexture("Defeat");
		defeatLabel = new Button(180F, 80F, buttontexture7);
		ButtonTexture buttontexture8 = loadTexture("BtnRock");
		Button button2 = new EndGameOkButton(this, 310F, 400F, buttontexture8);
		endGameLayer.attachChild(button2);
		endGameLayer.registerTouchArea(button2);
		ButtonTexture buttontexture9 = loadTexture("BlackDot");
		// Scaled 100 by 60 around the screen centre with z -1, this covers the whole layer behind
		// its buttons and takes any touch that misses them. The same pattern is used in menuLayer,
		// helpLayer and tipLayer.
		Button button3 = new EndGameBackdrop(this, 400F, 240F, buttontexture9);
		button3.setScaleXY(100F, 60F);
		endGameLayer.attachChild(button3);
		endGameLayer.registerTouchArea(button3);
		button3.setZIndex(-1);
		TextFont font2 = getFont("White20");
		String s1 = getResString(com.yodawnla.hey.R.string.text_ok);
		NumberLabel numberlabel = new NumberLabel(80F, 15F, font2, s1);
		numberlabel.setColor(0.0F, 0.0F, 0.0F);
		numberlabel.setScale(2.0F);
		button2.attachChild(numberlabel);
		ButtonTexture buttontexture10 = loadTexture("PlayerIndicator");
		playerIndicator = new Button(290F, 330F, buttontexture10);
		playerIndicator.setColor(0.93333334F, 0.92156863F, 0.7254902F);
		// The setScale call two lines down overrides this zero scale and leaves the indicator at
		// 2.
		playerIndicator.setScaleXY(0.0F, 0.0F);
		playerIndicator.setScale(2.0F);
		endGameLayer.attachChild(playerIndicator);
		TextFont font3 = getFont("White20");
		String s2 = getResString(com.yodawnla.hey.R.string.text_playerWin);
		resultText = new NumberLabel(40F, 3F, font3, s2);
		playerIndicator.attachChild(resultText);
		victoryLabel.setScale(1.5F);
		endGameLayer.attachChild(victoryLabel);
		defeatLabel.setScale(1.5F);
		endGameLayer.attachChild(defeatLabel);
		defeatLabel.setVisible(false);
		endGameLayer.setBackgroundEnabled(false);
		// The backdrop's z index is set after it is attached, so sorting is needed to draw it
		// behind the buttons.
		endGameLayer.sortChildren();
		YoActivity yoactivity3 = activity;
		ViewCamera camera3 = YoActivity.getCamera();
		// Four BtnRock buttons form a grid at x 70 and 430 and y 180 and 320, scaled 1.5 from
		// their top-left corners. The music, tip, look and help toggles run along the top at y 30.
		menuLayer = new HudLayer(camera3);
		ButtonTexture buttontexture11 = loadTexture("BtnRock");
		Button button4 = new ResumeButton(this, 70F, 180F, buttontexture11);
		button4.setScaleCenter(0.0F, 0.0F);
		button4.setScale(1.5F);
		menuLayer.attachChild(button4);
		menuLayer.registerTouchArea(button4);
		ButtonTexture buttontexture12 = loadTexture("BtnRock");
		Button button5 = new RestartButton(this, 430F, 180F, buttontexture12);
		button5.setScaleCenter(0.0F, 0.0F);
		button5.setScale(1.5F);
		menuLayer.attachChild(button5);
		menuLayer.registerTouchArea(button5);
		ButtonTexture buttontexture13 = loadTexture("BtnRock");
		Button button6 = new StageSelectButton(this, 70F, 320F, buttontexture13);
		button6.setScaleCenter(0.0F, 0.0F);
		button6.setScale(1.5F);
		menuLayer.attachChild(button6);
		menuLayer.registerTouchArea(button6);
		ButtonTexture buttontexture14 = loadTexture("BtnRock");
		Button button7 = new TitleButton(this, 430F, 320F, buttontexture14);
		button7.setScaleCenter(0.0F, 0.0F);
		button7.setScale(1.5F);
		menuLayer.attachChild(button7);
		menuLayer.registerTouchArea(button7);
		IconTexture icontexture3 = getTiledTexture("BtnMusic");
		musicButton = new MusicToggleButton(this, 30F, 30F, icontexture3);
		menuLayer.attachChild(musicButton);
		menuLayer.registerTouchArea(musicButton);
		TextFont font4 = getFont("White20");
		String s3 = getResString(com.yodawnla.hey.R.string.text_btnMusic);
		TextLabel textlabel1 = new TextLabel(30F, 110F, font4, s3);
		menuLayer.attachChild(textlabel1);
		IconTexture icontexture4 = getTiledTexture("BtnTip");
		tipButton = new TipToggleButton(this, 150F, 30F, icontexture4);
		menuLayer.attachChild(tipButton);
		menuLayer.registerTouchArea(tipButton);
		TextFont font5 = getFont("White20");
		String s4 = getResString(com.yodawnla.hey.R.string.text_btnTip);
		TextLabel textlabel2 = new TextLabel(150F, 110F, font5, s4);
		menuLayer.attachChild(textlabel2);
		IconTexture icontexture5 = getTiledTexture("BtnLook");
		lookButton = new LookToggleButton(this, 580F, 30F, icontexture5);
		menuLayer.attachChild(lookButton);
		menuLayer.registerTouchArea(lookButton);
		TextFont font6 = getFont("White20");
		String s5 = getResString(com.yodawnla.hey.R.string.text_btnLook);
		TextLabel textlabel3 = new TextLabel(580F, 110F, font6, s5);
		menuLayer.attachChild(textlabel3);
		ButtonTexture buttontexture15 = loadTexture("BtnHelp");
		PauseHelpButton button8 = new PauseHelpButton(this, 700F, 30F, buttontexture15);
		menuLayer.attachChild(button8);
		menuLayer.registerTouchArea(button8);
		TextFont font7 = getFont("White20");
		String s6 = getResString(com.yodawnla.hey.R.string.text_btnHelp);
		TextLabel textlabel4 = new TextLabel(700F, 110F, font7, s6);
		menuLayer.attachChild(textlabel4);
		ButtonTexture buttontexture16 = loadTexture("BlackDot");
		Button button9 = new PauseMenuBackdrop(this, 400F, 240F, buttontexture16);
		button9.setScaleXY(100F, 60F);
		menuLayer.attachChild(button9);
		menuLayer.registerTouchArea(button9);
		button9.setZIndex(-1);
		TextFont font8 = getFont("White20");
		String s7 = getResString(com.yodawnla.hey.R.string.text_pause);
		TextLabel textlabel5 = new TextLabel(300F, 60F, font8, s7);
		textlabel5.setScaleCenter(0.0F, 0.0F);
		textlabel5.setScale(2.5F);
		menuLayer.attachChild(textlabel5);
		TextFont font9 = getFont("White20");
		String s8 = getResString(com.yodawnla.hey.R.string.text_resume);
		TextLabel textlabel6 = new TextLabel(60F, 15F, font9, s8);
		textlabel6.setColor(0.0F, 0.0F, 0.0F);
		button4.attachChild(textlabel6);
		// The label is centred on the button: a 200-wide button and an 80-wide label give an x of
		// 60.
		textlabel6.setPosition((button4.getWidth() - textlabel6.getWidth()) / 2.0F, 15F);
		TextFont font10 = getFont("White20");
		String s9 = getResString(com.yodawnla.hey.R.string.text_reset);
		TextLabel textlabel7 = new TextLabel(70F, 15F, font10, s9);
		textlabel7.setColor(0.0F, 0.0F, 0.0F);
		// All four grid buttons use the BtnRock texture, so button4's width also centres the
		// labels on the other three.
		textlabel7.setPosition((button4.getWidth() - textlabel7.getWidth()) / 2.0F, 15F);
		button5.attachChild(textlabel7);
		TextFont font11 = getFont("White20");
		String s10 = getResString(com.yodawnla.hey.R.string.text_stage);
		TextLabel textlabel8 = new TextLabel(70F, 15F, font11, s10);
		textlabel8.setColor(0.0F, 0.0F, 0.0F);
		textlabel8.setPosition((button4.getWidth() - textlabel8.getWidth()) / 2.0F, 15F);
		button6.attachChild(textlabel8);
		TextFont font12 = getFont("White20");
		String s11 = getResString(com.yodawnla.hey.R.string.text_title);
		TextLabel textlabel9 = new TextLabel(75F, 15F, font12, s11);
		textlabel9.setColor(0.0F, 0.0F, 0.0F);
		textlabel9.setPosition((button4.getWidth() - textlabel9.getWidth()) / 2.0F, 15F);
		button7.attachChild(textlabel9);
		menuLayer.setBackgroundEnabled(false);
		menuLayer.sortChildren();
		YoActivity yoactivity4 = activity;
		ViewCamera camera4 = YoActivity.getCamera();
		// Close button, previous and next arrows, backdrop and seven help pages. The page buttons
		// work through helpPage and helpSprites.
		helpLayer = new HudLayer(camera4);
		ButtonTexture buttontexture17 = loadTexture("CloseBtn");
		Button button10 = new HelpCloseButton(this, 730F, 20F, buttontexture17);
		button10.setScale(1.8F);
		helpLayer.attachChild(button10);
		helpLayer.registerTouchArea(button10);
		// The previous arrow gets a copy of the InfoArrow texture instead of sharing the one the
		// next arrow loads below.
		ButtonTexture buttontexture18 = loadTexture("InfoArrow").copy();
		Button button11 = prevPageArrow = new HelpPrevPageButton(this, 16F, 206F, buttontexture18);
		button11.setEnabled(false);
		helpLayer.attachChild(button11);
		helpLayer.registerTouchArea(button11);
		ButtonTexture buttontexture19 = loadTexture("InfoArrow");
		HelpNextPageButton button12 = new HelpNextPageButton(this, 743F, 206F, buttontexture19);
		helpLayer.attachChild(button12);
		helpLayer.registerTouchArea(button12);
		ButtonTexture buttontexture20 = loadTexture("BlackDot");
		Button button13 = new HelpBackdrop(this, 400F, 240F, buttontexture20);
		button13.setScaleXY(100F, 60F);
		helpLayer.attachChild(button13);
		helpLayer.registerTouchArea(button13);
		button13.setZIndex(-1);
		ButtonTexture buttontexture21 = loadTexture("Help1");
		// The order of adds sets the page index: helpSprites index 0 is Help1. Each later page
		// starts hidden, and every page is scaled 1.3.
		Button button14 = new Button(145F, 149F, buttontexture21);
		helpLayer.attachChild(button14);
		helpSprites.add(button14);
		button14.setScale(1.3F);
		ButtonTexture buttontexture22 = loadTexture("Help2");
		Button button15 = new Button(188F, 114F, buttontexture22);
		helpLayer.attachChild(button15);
		button15.setVisible(false);
		helpSprites.add(button15);
		button15.setScale(1.3F);
		ButtonTexture buttontexture23 = loadTexture("Help3");
		Button button16 = new Button(190F, 171F, buttontexture23);
		helpLayer.attachChild(button16);
		button16.setVisible(false);
		helpSprites.add(button16);
		button16.setScale(1.3F);
		ButtonTexture buttontexture24 = loadTexture("Help4");
		Button button17 = new Button(130F, 112F, buttontexture24);
		helpLayer.attachChild(button17);
		button17.setVisible(false);
		helpSprites.add(button17);
		button17.setScale(1.3F);
		ButtonTexture buttontexture25 = loadTexture("Help5");
		Button button18 = new Button(115F, 168F, buttontexture25);
		helpLayer.attachChild(button18);
		button18.setVisible(false);
		helpSprites.add(button18);
		button18.setScale(1.3F);
		ButtonTexture buttontexture26 = loadTexture("Help6");
		Button button19 = new Button(251F, 121F, buttontexture26);
		helpLayer.attachChild(button19);
		button19.setVisible(false);
		helpSprites.add(button19);
		button19.setScale(1.3F);
		ButtonTexture buttontexture27 = loadTexture("Help7");
		Button button20 = new Button(166F, 165F, buttontexture27);
		helpLayer.attachChild(button20);
		button20.setVisible(false);
		helpSprites.add(button20);
		button20.setScale(1.3F);
		helpLayer.setBackgroundEnabled(false);
		helpLayer.sortChildren();
		YoActivity yoactivity5 = activity;
		ViewCamera camera5 = YoActivity.getCamera();
		// A larger window (2.8 by 1.8, on its own copy of the Window texture) with tipLabel, whose
		// text showMessage sets, plus confirm and cancel buttons over a backdrop.
		tipLayer = new HudLayer(camera5);
		ButtonTexture buttontexture28 = loadTexture("Window").copy();
		Button button21 = new Button(330F, 125F, buttontexture28);
		button21.setScaleXY(2.8F, 1.8F);
		tipLayer.attachChild(button21);
		TextFont font13 = getFont("White20");
		String s12 = getResString(com.yodawnla.hey.R.string.text_tip2);
		tipLabel = new NumberLabel(240F, 120F, font13, s12);
		tipLabel.setColor(0.0F, 0.0F, 0.0F);
		tipLayer.attachChild(tipLabel);
		ButtonTexture buttontexture29 = loadTexture("YesBtn");
		Button button22 = new ConfirmButton(this, 280F, 200F, buttontexture29);
		tipLayer.attachChild(button22);
		tipLayer.registerTouchArea(button22);
		button22.setScale(1.2F);
		ButtonTexture buttontexture30 = loadTexture("NoBtn");
		Button button23 = new TipCancelButton(this, 420F, 200F, buttontexture30);
		tipLayer.attachChild(button23);
		tipLayer.registerTouchArea(button23);
		button23.setScale(1.2F);
		ButtonTexture buttontexture31 = loadTexture("BlackDot");
		Button button24 = new TipBackdrop(this, 400F, 240F, buttontexture31);
		button24.setScaleXY(100F, 60F);
		tipLayer.attachChild(button24);
		tipLayer.registerTouchArea(button24);
		button24.setZIndex(-1);
		tipLayer.setBackgroundEnabled(false);
		tipLayer.sortChildren();
	}

	@Override
	public final void onUpdate(float f) {
		// The controller gets every frame so flings and zooms keep animating.
		surfaceController.onUpdate(f);
		if(sceneReady){
			// Tutorial of story map 1: panning the centre left of x 300 moves the tip from
			// text_1tech1 to text_1tech2. Zooming out below the default 1.2 then moves it to
			// text_1tech3. Both conditions can hold in one frame; the first call changes the text,
			// so the second call matches it and skips straight to the third tip.
			if(camera.getCenterX()<300.0F){
				triggerTech(1, getResString(com.yodawnla.hey.R.string.text_1tech1),getResString(com.yodawnla.hey.R.string.text_1tech2));
			}
			if(camera.getZoomFactor()<1.2F){
				triggerTech(1, getResString(com.yodawnla.hey.R.string.text_1tech2),getResString(com.yodawnla.hey.R.string.text_1tech3));
			}
		}
	}

	/**
	 * Refunds the amount i to the current player's selected cell group and shows that group, but
	 * only while a message or a pending action is up. With no group selected it only clears
	 * pendingAction and refreshes the panel.
	 */
	public final void refund(int i) {
		if (messageVisible || pendingAction) {
			pendingAction = false;
			refreshDetail();
			CellGroup cellgroup = PlayerManager.getInstance()
					.getCurrentPlayer().currentCellGroup;
			if (cellgroup != null) {
				cellgroup.refund(i);
				showBuilding(cellgroup);
			}
		}
	}

	/**
	 * i is gameMode, j the player count, k the computer count, value the computer level, and s the
	 * file name opened from assets/map/.
	 */
	public final void setupGame(int i, int j, int k, int value, String s) {
		gameMode = i;
		playerCount = j;
		aiCount = k;
		aiLevel = value;
		mapName = s;
	}

	// MapXmlHandler passes the <map> size in cells; onEnter needs it for the camera bounds.
	public final void setMapSize(int w, int h) {
		mapWidth = w;
		mapHeight = h;
	}

	/**
	 * Only in story mode (gameMode 0). The map number is the part of mapName before the first
	 * dot, e.g. "7.xml" gives 7, so a name without a leading integer throws NumberFormatException.
	 * The tip advances only if the shown text equals s.
	 */
	public final void triggerTech(int i, String s, String s1) {
		if (gameMode == 0) {
			String as[] = mapName.split("\\.");
			if (Integer.valueOf(as[0]).intValue() == i && tipText.getText().equals(s)) {
				// tipSprite stays visible until onEnter or onExit hides it and clears the text.
				tipSprite.setVisible(true);
				tipText.setText(s1);
			}
		}
	}

	/**
	 * A null player means the human side lost: no sound is played, the defeat label is shown and
	 * the indicator takes the first player's colour. A winner gets the win sound at full volume
	 * and an indicator coloured by playerId + 1, from 1 to 6; any other id keeps the previous
	 * colour. Only a human winner earns gold.
	 */
	public final void onGameOver(Player player) {
		pauseAllMusic();
		sceneNodes.clearChildScene();
		// Clearing sceneReady stops the tutorial checks and detail refreshes while the end layer
		// is up.
		sceneReady = false;
		showHud("null");
		sceneNodes.setChildScene(endGameLayer, false, true,false);
		if (player == null) {
			defeatLabel.setVisible(true);
			victoryLabel.setVisible(false);
			playerIndicator.setColor(0.93333334F, 0.92156863F, 0.7254902F);
			resultText.setText(getResString(com.yodawnla.hey.R.string.text_playerDefeat));
		} else {

			setSoundVolume(1.0F);
			playSound("SeWin");
			defeatLabel.setVisible(false);
			victoryLabel.setVisible(true);
			Log.e("GameScene", "Winner ID:" + Integer.valueOf(player.playerId));
			switch (player.playerId + 1) {
			default:
				break;
			case 3:
				playerIndicator.setColor(0.7137255F, 0.9372549F, 0.72156864F);
				break;
			case 2:
				playerIndicator.setColor(0.72156864F, 0.7294118F, 0.92941177F);
				break;
			case 1:
				playerIndicator.setColor(0.93333334F, 0.92156863F, 0.7254902F);
				break;
			case 5:
				playerIndicator.setColor(0.6F, 0.42352942F, 0.2F);
				break;
			case 6:
				playerIndicator.setColor(0.9490196F, 0.60784316F, 0.4627451F);
				break;
			case 4:
				playerIndicator.setColor(0.7137255F, 0.9137255F, 0.92941177F);
				break;

			}
			if (player.ai) {
				resultText.setText(getResString(com.yodawnla.hey.R.string.text_cpuWin));
			} else {
				resultText.setText(getResString(com.yodawnla.hey.R.string.text_playerWin));
				if (gameMode == 0) {
					// Story reward: for maps 1 to 12, gold grows by 15 - turnCount when turnCount
					// is below 15, and for later maps by 100 - turnCount when below 100. Map 3 won
					// in 10 turns adds 5; map 13 won in 40 turns adds 60. The map's stored turn
					// count is always overwritten.
					int i = Integer.valueOf(mapName.split("\\.")[0]).intValue();
					saveData.put(mapName, Integer.toString(turnCount));
					int j = 0;
					if (i > 12) {
						if (turnCount < 100) {
							j = 100 - turnCount;
						}
					} else if (turnCount < 15) {
						j = 15 - turnCount;
					}
					int k = j;
					// A missing "gold" entry reads as "null", so the reward becomes the starting
					// total.
					if (!saveData.get("gold").equals("null")) {
						k = j
								+ Integer.valueOf(saveData.get("gold")).intValue();
					}
					saveData.put("gold", Integer.toString(k));
				} else {

					// Other modes always use the 100-turn rule, so a win in 30 turns adds 70 gold.
					int l = 0;
					if (turnCount < 100) {
						l = 100 - turnCount;
					}
					int i1 = l;
					if (!saveData.get("gold").equals("null")) {
						i1 = l
								+ Integer.valueOf(saveData.get("gold")).intValue();
					}
					saveData.put("gold", Integer.toString(i1));
				}
			}
		}
	}

	/**
	 * cellgroup must not be null, since its fields are read directly. The phase picks the option
	 * set before the food, income, expense and net values are filled in.
	 */
	public final void showBuilding(CellGroup cellgroup) {
		CellGroup cellgroup1 = cellgroup;
		showHud("Detail");
		detailPanel.setVisible(true);
		infoPanel.setVisible(false);
		updateBuildingInfo();
		DetailPanel detailpanel = detailPanel;
		int i = cellgroup1.stock;
		detailpanel.setFood(i);
		detailPanel.setIncome(cellgroup1.income);
		detailPanel.setExpense(cellgroup1.expense);
		detailPanel.setNetIncome(cellgroup1.netIncome);
	}

	public final void moveCursor(TouchInput touchevent) {
		CellManager cellmanager = CellManager.getInstance();
		CellObject cellobject = cellmanager.getSelected();
		if (cellobject != null) {
			ScrollCamera localCamera = this.camera;
			// Distances from the camera's right and bottom edges. With maxX 800 and an object at x
			// 700, f3 is 100, which is within the 150 limit.
			float f3 = localCamera.getMaxX() - cellobject.getX();
			float f4 = localCamera.getMaxY() - cellobject.getY();
			// dragging near the bottom-right corner targets the trash can
			if ((pendingAction) && (f3 < 150F) && (f4 < 165F)) {
				// overTrashCan here marks the dragged object as being over the trash can; onTouch
				// reads it on release.
				overTrashCan = true;
				trashCanSprite.setTileIndex(1);
			} else {
				overTrashCan = false;
				trashCanSprite.setTileIndex(0);
			}
			ScrollCamera camera = this.camera;
			int i = 0;
			int j = 0;
			// The position is read before the object is moved to the finger, so edge scrolling
			// reacts to where it was at the previous move event.
			float f = cellobject.getX();
			float f1 = cellobject.getY();
			float f2 = camera.getMaxX();
			// Within 80 units of the right edge the camera pans 30 right; at or within 20 of the
			// left edge it pans 30 left.
			if (f >= f2 - 80F) {
				i = 30;
			} else if (f <= camera.getMinX() + 20F) {
				i = -30;
			}
			// Type 4 is the villager, as onTouch's cast shows. Each type is drawn larger and
			// offset up and left from the finger, with its own vertical limits for panning 50
			// units.
			if (cellobject.isType(4)) {
				cellobject.setScale(1.6F);
				cellobject.setPosition(touchevent.getX() - 50F, touchevent.getY() - 80F);
				if (f1 >= camera.getMaxY() - 100F) {
					j = 50;
				} else if (f1 <= camera.getMinY() - 20F) {
					j = -50;
				}
			} else if (cellobject.isType(32)) {
				cellobject.setScale(1.8F);
				cellobject.setPosition(touchevent.getX() - 40F, touchevent.getY() - 40F);
				if (f1 >= camera.getMaxY() - 80F) {
					j = 50;
				} else if (f1 <= camera.getMinY() - 10F) {
					j = -50;
				}
			} else if (cellobject.isType(8)) {
				cellobject.setScale(1.6F);
				cellobject.setPosition(touchevent.getX() - 40F, touchevent.getY() - 100F);
				if (f1 >= camera.getMaxY() - 120F) {
					j = 50;
				} else if (f1 <= camera.getMinY() - 20F) {
					j = -50;
				}
			}
			// With the object away from every edge, i and j stay 0 and the camera does not move.
			camera.offsetCenter(i, j);
		}
	}

	/**
	 * The tip layer stays up as a child scene until something clears it; messageVisible lets
	 * refund act meanwhile.
	 */
	public final void showMessage(String s) {
		tipLabel.setText(s);
		messageVisible = true;
		sceneNodes.setChildScene(tipLayer, false, true, false);
	}

	@Override
	public final boolean onKeyDown(int i, KeyEvent keyevent) {
		boolean flag = true;
		// The menu and back keys both toggle the menu when pressed.
		// Returning true consumes the key, so back never leaves the scene from here. Other keys
		// return false.
		if (i == KeyEvent.KEYCODE_MENU && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
			toggleMenu();
		} else if (i == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
			toggleMenu();
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * The order matters: config and tutorial text come first, then players and turns are reset,
	 * then the map is parsed. The volume stays muted while all of this runs, and camera bounds are
	 * set last from the parsed map size.
	 */
	@Override
	public final void onEnter() {
		menuOpen = false;
		// the pause menu or end layer a game was left from is not shown over the next one
		sceneNodes.clearChildScene();
		String s = config.get("Music");
		String s1 = config.get("Tip");
		String s2 = config.get("Look");
		// Music "true" or unset shows tile 0. The look toggle works the other way round: tile 0
		// means look is on.
		if (s.equals("true") || s.equals("null")) {
			musicButton.setTileIndex(0);
		} else {
			musicButton.setTileIndex(1);
		}
		if (s1.equals("1") || s1.equals("null")) {
			tipsEnabled = true;
			tipButton.setTileIndex(0);
		} else {
			tipsEnabled = false;
			tipButton.setTileIndex(1);
		}
		if (s2.equals("0") || s2.equals("null")) {
			lookEnabled = false;
			lookButton.setTileIndex(1);
		} else {
			lookEnabled = true;
			lookButton.setTileIndex(0);
		}
		// heyLabel is attached again only if something detached it since the last entry.
		if (heyLabel.getParent() == null) {
			sceneNodes.attachChild(heyLabel);
		}
		if (gameMode == 0) {
			// Tutorial maps 1, 3, 5, 7, 8 and 11 get their first tip. Passing "" matches the text
			// cleared just above, so "5.xml" gives 5 and shows text_5tech1.
			String as[] = mapName.split("\\.");
			int i = Integer.valueOf(as[0]).intValue();
			tipText.setText("");
			tipSprite.setVisible(false);
			switch (i) {

			case 1:
				triggerTech(1, "", getResString(com.yodawnla.hey.R.string.text_1tech1));
				break;
			case 3:
				triggerTech(3, "", getResString(com.yodawnla.hey.R.string.text_3tech1));
				break;
			case 5:
				triggerTech(5, "", getResString(com.yodawnla.hey.R.string.text_5tech1));
				break;
			case 7:
				triggerTech(7, "", getResString(com.yodawnla.hey.R.string.text_7tech1));
				break;
			case 8:
				triggerTech(8, "", getResString(com.yodawnla.hey.R.string.text_8tech1));
				break;
			case 11:
				triggerTech(11, "", getResString(com.yodawnla.hey.R.string.text_11tech1));
				break;
			default:
				break;
			}
		}
		// A track already playing is not restarted when a game is entered again.
		if (!getMusic("MusicHey").isPlaying()) {
			playMusic("MusicHey");
		}
		setSoundVolume(0.0F);
		Log.i(TAG, "onEnterGameScene");
		showHud("Detail");
		detailPanel.setVisible(false);
		PlayerManager playermanager = PlayerManager.getInstance();
		Log.e("GameScene", "PlayerCount:" + Integer.toString(playerCount) + "AICount:"
				+ Integer.toString(aiCount));
		playermanager.createPlayers(playerCount, aiCount, aiLevel);
		playermanager.setCurrentPlayer(0);
		turnManager = TurnManager.getInstance();
		turnManager.setTurn(0);
		turnManager.reset();
		PlacementInfo maploader = mapLoader;
		String s3 = mapName;
		try {

			// Opens assets/map/ plus mapName. MapXmlHandler fills the map and calls setMapSize.
			// Any failure is only logged, and the steps after it still run.
			InputStream localInputStream = maploader.owner.getAssets().open("map/" + s3);
			MapXmlHandler localMapXmlHandler = new MapXmlHandler(this);
			SAXParserFactory.newInstance().newSAXParser()
					.parse(localInputStream, localMapXmlHandler);
			localInputStream.close();
			localInputStream.close();
		} catch (Exception localException) {
			Log.e(maploader.name, "[Exception] : " + localException.getMessage());
		}
		TurnManager.getInstance().setTurn(0);
		PlayerManager.getInstance().startGame();
		// Marks ready the scene the activity has registered as "GameScene".
		GameScene localGameScene = (GameScene) maploader.owner.getActivity()
				.getScene("GameScene");
		localGameScene.sceneReady = true;

		Log.d("GameScene", "Create map complete");
		infoPanel.updatePlayerIndicators();
		infoPanel.updatePlayerCounts();
		infoPanel.setVisible(true);
		infoPanel.show();
		sceneNodes.sortChildren();
		camera.setZoomFactor(1.2F);
		// A 13 by 6 map gives x bounds -200 to 1030 and y bounds -50 to 730.
		camera.setBounds(-200F, mapWidth * 60 + 250, -50F, mapHeight * 80 + 250);
		camera.setBoundsEnabled(true);
		setSoundVolume(1.0F);
		Log.d("GameScene", "End");
	}

	@Override
	public final boolean onTouch(TouchInput touchevent) {
		// Every touch reaches the surface controller for pan and zoom first, unless an object is
		// being dragged. The method always returns true.
		sendTouchEvent(touchevent);
		switch (touchevent.getAction()) {
		default:
			break;
		// On release, a villager is dropped where it is, while any other object is hidden and sent
		// back to its origin. The group's details are shown, and the warning dialog appears unless
		// the release was over the trash can. overTrashCan itself is left for the next moveCursor
		// to recompute.
		case MotionEvent.ACTION_UP:
			CellManager cellmanager = CellManager.getInstance();
			CellObject cellobject = cellmanager.getSelected();
			if (cellobject != null) {
				if (cellobject.getType() != 4) {
					cellobject.setVisible(false);
					cellobject.returnToOrigin();
				} else {
					((Villager) cellobject).drop();
				}
				showBuilding(cellobject.getGroup());
				if (!overTrashCan) {
					sceneNodes.setChildScene(dialogLayer, false, true, false);
				}
			}
			// These steps run even when nothing was selected, so every release ends with no
			// selection and no pending action.
			cellmanager.clearSelection();
			cellmanager.update();
			pendingAction = false;
			break;
		case MotionEvent.ACTION_MOVE:
			moveCursor(touchevent);
			break;
		}
		return true;
	}

	@Override
	public final void onResume() {
	}

	/**
	 * Tears the match down so the next onEnter starts fresh: tips are hidden, music stops, a
	 * SceneClearTask is posted to the activity rather than run inline, and the camera returns to
	 * zoom 1 centred at 400,240. The cell, player and factory singletons are then cleared and
	 * turnCount is reset.
	 */
	@Override
	public final void onExit() {
		Log.d("GameScene", "onExitScene");
		tipText.setText("");
		tipSprite.setVisible(false);
		sceneReady = false;
		pauseAllMusic();
		setSoundVolume(0.0F);
		SceneClearTask scenerefreshtask = new SceneClearTask(this);
		activity.post(scenerefreshtask);
		camera.setZoomFactor(1.0F);
		camera.setCenter(400F, 240F);
		PlacementInfo maploader = mapLoader;
		CellManager.getInstance().clear();
		PlayerManager.getInstance().clear();
		CellObjectFactory.getInstance().reset();
		turnCount = 0;
		System.gc();
		setSoundVolume(1.0F);
	}

	public final void sendTouchEvent(TouchInput touchevent) {
		SurfaceController surfacecontroller = surfaceController;
		RootScene scene = sceneNodes;
		// While an object is dragged the map stays still, so the object follows the finger.
		if (CellManager.getInstance().getSelected() == null) {
			surfacecontroller.onSceneTouch(touchevent);
		}
	}

	/**
	 * Does nothing before the map is ready. It updates the options and numbers but leaves the
	 * choice of visible panel to its callers.
	 */
	public final void refreshDetail() {
		if (sceneReady) {
			showHud("Detail");
			updateBuildingInfo();
			CellGroup cellgroup = PlayerManager.getInstance()
					.getCurrentPlayer().currentCellGroup;
			if (cellgroup != null) {
				detailPanel.setFood(cellgroup.stock);
				detailPanel.setIncome(cellgroup.income);
				detailPanel.setExpense(cellgroup.expense);
				detailPanel.setNetIncome(cellgroup.netIncome);
			}
		}
	}

	/**
	 * Any child scene, such as the dialog or menu, is cleared first, so the trash-can HUD shows
	 * over the bare map.
	 */
	public final void refreshTrashCan() {
		sceneNodes.clearChildScene();
		if (pendingAction) {
			showHud("TrashCan");
		} else {
			showHud("null");
		}
	}

	public final void updateBuildingInfo() {
		Player player = PlayerManager.getInstance().getCurrentPlayer();
		if (player != null && player.currentCellGroup != null) {
			// The group's stock is the value handed to the panel for either option set.
			int type = player.currentCellGroup.stock;
			if (phase == 0) {
				detailPanel.showPrimaryOptions(type);
			} else {
				detailPanel.showSecondaryOptions(type);
			}
		}
	}
}
