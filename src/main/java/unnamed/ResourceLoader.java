/*
 * Runs as a logo scene. Its loadResources registers each music track and sound under a key, loads
 * three texture packs from XML descriptions, then adds the title, game, map and ad scenes to the
 * activity and loads them.
 */
package unnamed;

import com.yodawnla.hey.scene.HeyActivity;
import com.yodawnla.lib.YoActivity;

/**
 * Loads all music, sounds and texture packs, then creates and shows the game scenes, all from
 * loadResources.
 */
public final class ResourceLoader extends LogoScene {

	/**
	 * The game activity that holds the music, sound and scene registries; the YoActivity argument
	 * goes to the superclass instead.
	 */
	private HeyActivity activity2;
	
	public ResourceLoader(HeyActivity a, YoActivity ac, float pPreloadTime, String pSceneName) {
		super(ac, 1.0f, pSceneName);
		activity2 = a;
	}

	@Override
	public final void loadResources() {
		/********************
		 *       MUSIC 
		 ********************/
		activity2.loadMusic("MusicOp", "op.ogg");
		activity2.loadMusic("MusicHey", "hey.ogg");
		
		/********************
		 *       SOUND 
		 ********************/
		activity2.loadSound("SeLevelUp", "levelUp.wav");
		activity2.loadSound("SeBroke", "broke.wav");
		activity2.loadSound("SeKill", "kill.ogg");
		activity2.loadSound("SeUp", "up.ogg");
		activity2.loadSound("SeDown", "down.ogg");
		activity2.loadSound("SeWin", "victory.ogg");
		activity2.loadSound("SeBuy", "buy.ogg");
		activity2.loadSound("SeClick", "click.ogg");
		activity2.loadSound("SeHey1", "heyWeak.ogg");
		activity2.loadSound("SeHey2", "heyStrong.ogg");
		activity2.loadSound("SeGrass", "grass.ogg");
		activity2.loadSound("SeGoodAd", "goodAd.ogg");
		activity2.loadSound("SeNormalAd", "normalAd.ogg");
		
		/****************
		 *     TEXTURE 
		 ****************/		
		
		loadTextureSource("TexturePackOther", "otherTexture.xml");
		loadTextureSource("TexturePackMap", "mapTexture.xml");
		loadTextureSource("TexturePackGame", "gameTexture.xml");
		
		// Add game scenes
		activity2.addScene("TitleScene", new MenuScene(activity2));		
		// TitleScene is loaded right after it is added, before the other scenes are built; those
		// are all added first and then loaded together.
		this.loadScene("TitleScene");
		activity2.addScene("GameScene", new GameScene(activity2));
		activity2.addScene("StoryModScene", new StoryMapScene(activity2));
		activity2.addScene("QuickModScene", new MapSelectScene(activity2));
		activity2.addScene("AdScene", new AdScene(activity2));
		
		this.loadScene("StoryModScene");
		this.loadScene("QuickModScene");
		this.loadScene("GameScene");
		this.loadScene("AdScene");
	}
	
}
