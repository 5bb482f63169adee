/*
 * A story-map slot button. Released while its lock is hidden, it either opens the story panel as a
 * child layer of StoryMapScene, or sets up the shared GameScene with a map file and switches to
 * it, depending on the page the map is on.
 */
package unnamed;

import com.yodawnla.hey.R;

final class StorySlot8Button extends Sprite{
	private StoryMapScene p;
	
	StorySlot8Button(StoryMapScene parent, float pX, float pY, TextureRegion2 pTextureRegion) {
		super(330,250, pTextureRegion);
		p = parent;
	}
	
	@Override
	public final boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
	{
		// Acts only on release and while lockEight is hidden. Page 1 shows story frame 3; pages 2
		// and 3 start days 15 and 24, matching the slot labels.
		if( pSceneTouchEvent.isActionUp( ) && !p.lockEight.isVisible())
		{
			p.playSound( "SeClick" );
			// A pageIndex outside 1 to 3 plays the click and does nothing else.
			switch (p.pageIndex) {
			case 1:
				p.storyPicture.setFrame(3);
				p.storyText.setText(p.getResString(R.string.text_story4));
				p.sceneNodes.setChildScene(p.storyHud, false, true, false);
				break;
			case 2:
				// setupGame runs before changeScene, so GameScene is entered with the map already
				// chosen.
				GameScene testScene = (GameScene) p.activity.getScene( "GameScene");
				testScene.setupGame( 0, 1, 3, 2, "15.xml" );
				p.changeScene( "GameScene" );
				break;
			case 3:
				GameScene testScene3 = (GameScene) p.activity.getScene( "GameScene");
				testScene3.setupGame( 0, 1, 5, 3, "24.xml" );
				p.changeScene( "GameScene" );
				break;
			}
		}
		return true;
	}
}
