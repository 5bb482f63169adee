/*
 * Slot 9 of the story map. Released while its lock is hidden, it sets up the shared GameScene with
 * the page's map file and switches to it.
 */
package unnamed;

final class StorySlot9Button extends Sprite{
	private StoryMapScene p;
	
	StorySlot9Button(StoryMapScene parent, float pX, float pY, TextureRegion2 pTextureRegion) {
		super(470, 250, pTextureRegion);
		p = parent;
	}
	
	@Override
	public final boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
	{
		// Acts only on release and while lockNine is hidden. Starts the day shown on slot 9: day
		// 7, 16 or 25 for pages 1 to 3.
		if( pSceneTouchEvent.isActionUp( ) && !p.lockNine.isVisible())
		{
			p.playSound( "SeClick" );
			switch (p.pageIndex) {
			case 1:
				GameScene testScene2 = (GameScene) p.activity.getScene( "GameScene");
				// The pages differ only in the third and fourth setupGame arguments and the map
				// file; the page 2 and 3 values are the same as slot 8's.
				testScene2.setupGame( 0, 1, 1, 1, "7.xml" );
				p.changeScene( "GameScene" );
				break;
			case 2:
				GameScene testScene = (GameScene) p.activity.getScene( "GameScene");
				testScene.setupGame( 0, 1, 3, 2, "16.xml" );
				p.changeScene( "GameScene" );
				break;
			case 3:
				GameScene testScene3 = (GameScene) p.activity.getScene( "GameScene");
				testScene3.setupGame( 0, 1, 5, 3, "25.xml" );
				p.changeScene( "GameScene" );
				break;
				}
		}
		// True on every event, so taps on a locked slot stop here too.
		return true;
	}
}
