/*
 * Loading screen scene, kept as one shared instance, that shows a single background image
 * stretched to the screen size.
 */
package unnamed;

import com.yodawnla.lib.YoActivity;

public final class LoadingScene extends BaseScene {

	/**
	 * Stays null until getInstance first runs, so peekInstance can check for the scene without
	 * creating it.
	 */
	private static LoadingScene instance = null;

	private Texture loadingTexture;
	private TextureRegion2 loadingBgRegion;
	
	private LoadingScene(YoActivity activity) {
		super(activity);
		
		loadingTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		loadingBgRegion = SpriteFactory.createRegion(loadingTexture, activity, "loadingBg.png", 0, 0);
		
		YoActivity.engine.getTextureManager().loadTextures(new TextureSource[]{loadingTexture});
		
		Background bg = new Background(new Sprite(0, 0, screenWidth, screenHeight, loadingBgRegion));
		sceneNodes.setBackground(bg);
	}

	/**
	 * Returns the single instance, creating it on first use.
	 */
	public static LoadingScene getInstance(YoActivity activity) {
		// Only the first call's activity is used, and later calls return the existing scene.
		if (instance == null) instance = new LoadingScene(activity);
		return instance;
	}
	
	public static LoadingScene peekInstance() { return instance; }
	
    @Override
	public final void onLoad() {
		
	}

}
