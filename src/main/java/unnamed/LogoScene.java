/*
 * Startup logo scene. The constructor loads the logo texture and sound, starts a timer, and may
 * create the LoadingScene early. onLoad draws a black screen with a hidden logo, a loading label
 * and a progress bar on the HUD, registers an updater given this scene and the logo, and starts a
 * load step for this scene. When the timer fires, onTimeout sets delayElapsed.
 */
package unnamed;

import android.graphics.Color;

import com.yodawnla.lib.YoActivity;

public class LogoScene extends BaseScene implements TimeoutListener {

	private TextLabel loadingText;
	ProgressBar loadingBar;
	
	private float displayDuration;
	String nextSceneName;
	
	boolean delayElapsed = false;
	
	/**
	 * Starts false and is public, but this class itself never changes it.
	 */
	public boolean resourcesLoaded = false;
	
	Texture logoTexture = new Texture(256, 256, TextureOptions.DEFAULT);
	
	/**
	 * Field initializers run after super(activity) returns, so the inherited activity field read
	 * here is the one set by BaseScene's constructor.
	 */
	private TextureRegion2 logoRegion = SpriteFactory.createRegion(logoTexture, activity, "logo.png", 0, 0);
	
	/**
	 * Create LogoScene
	 */
	public LogoScene(YoActivity activity, float displayDuration, String nextSceneName) {
		super(activity);
		
		engine.getTextureManager().loadTextures(new TextureSource[]{logoTexture});
		
		this.displayDuration = displayDuration;
		this.nextSceneName = nextSceneName;
		
		activity.loadSound("Logo", "yodawnla.ogg");
		
		sceneNodes.startTimer(this);
		addFont("White24", 24, Color.WHITE);
		
		if(activity.isSplashEnabled()) LoadingScene.getInstance(activity);
	}

    @Override
    public final void onLoad() {
    	sceneNodes.setBackground(new ColorValue(0, 0, 0));
    	/* Visual Setup */
    	// Create Sprite Logo
    	int x = (activity.getWidth() - 256) / 2;
    	// Centers the 256-pixel logo; on an 800-wide screen, x is (800 - 256) / 2 = 272.
    	int y = (activity.getHeight() - 256) / 2;
    	Sprite logo = new Sprite(x, y, logoRegion);
    	logo.setScale(displayDuration);
    	sceneNodes.attach(logo);
    	logo.setVisible(false);
    	
    	// Create Stick bar text

    	loadingText = new TextLabel(10, 0, getFont("White24"), "Loading...");
    	sceneNodes.attach(loadingText);
    	
    	// Create Stick bar
    	loadingBar = new ProgressBar(camera, 10, loadingText.getHeight(),  256, 20);
    	loadingBar.setBackColor(0.89f, 0.89f, 0.89f, 1);
		loadingBar.setFrameColor(0.26f, 0.26f, 0.26f, 1);
		loadingBar.setProgressColor(1f, 1f, 0, 1);
		// The bar goes on the camera HUD, not the scene, at a y equal to the label's height, so it
		// sits just below "Loading...".
		camera.setHUD(loadingBar);
		
		/* Update Time */
    	GameEvent event = new GameEvent(1, true, new LogoSceneUpdater(this, logo));
    	engine.registerUpdateHandler(event);
		
		/* Update Progress */
		SceneLoadStep step = new SceneLoadStep(this);
		LoadTask task = new LoadTask();
		task.execute(new SceneLoadStep[]{step});

    }
    
    @Override
	public final void onTimeout(float pSecondsElapsed) {
    	// On timeout the scene is marked delayElapsed and its own layer is removed.
    	delayElapsed = true;
    	// Unregisters the timer that the constructor started with startTimer(this).
    	sceneNodes.stopTimer(LogoScene.this);
	}
	
	@Override
	public final void onDestroy() {}

	public void loadResources() {}
}
