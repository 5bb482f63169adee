/*
 * Story map slot at a fixed (610, 250). A release while lockTen is hidden either starts a game or
 * opens the story HUD, depending on scene.pageIndex.
 */
package unnamed;

import com.yodawnla.hey.R;

final class StorySlot10Button extends Sprite{
	private StoryMapScene p;
	
	StorySlot10Button(StoryMapScene parent, float pX, float pY, TextureRegion2 pTextureRegion) {
		super(610, 250, pTextureRegion);
		p = parent;
	}
	
	@Override
	public final boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
	{
		// Acts only on release and while lockTen is hidden. Page 1 starts day 8; pages 2 and 3
		// show story frames 9 and 12 instead.
		if( pSceneTouchEvent.isActionUp( ) && !p.lockTen.isVisible())
		{
			p.playSound( "SeClick" );
			// A pageIndex outside 1 to 3 only plays the click.
			switch (p.pageIndex) {
			case 1:
				// GameScene is fetched from the activity and set up before changeScene, so it is
				// configured by the time it becomes current.
				GameScene testScene2 = (GameScene) p.activity.getScene( "GameScene");
				testScene2.setupGame( 0, 1, 1, 1, "8.xml" );
				p.changeScene( "GameScene" );
				break;
			case 2:
				p.storyPicture.setFrame(9);
				p.storyText.setText(p.getResString(R.string.text_story10));
				// Frame and text are set first, then storyHud is attached as the child scene, as
				// StorySlot1Button does on page 1.
				p.sceneNodes.setChildScene(p.storyHud, false, true, false);
				break;
			case 3:
				p.storyPicture.setFrame(12);
				p.storyText.setText(p.getResString(R.string.text_story13));
				p.sceneNodes.setChildScene(p.storyHud, false, true, false);
				break;
				}
		}
		return true;
	}
}
