/*
 * Back page arrow at a fixed (290, 370) that mirrors StoryNextPageButton: it reads scene.pageIndex
 * and hands the chosen page to selectPage.
 */
package unnamed;

/**
 * On release, cycles the map pages backwards, 1 → 3 → 2 → 1.
 */
final class StoryPrevPageButton extends Sprite{
	private StoryMapScene p;
	
	StoryPrevPageButton(StoryMapScene parent, float pX, float pY, TextureRegion2 pTextureRegion) {
		super(290, 370, pTextureRegion);
		p = parent;
	}
	
	// "Page" flipping button, pushing it changes which selectPage() menu is shown
	
	@Override
	public final boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
	{
		if( pSceneTouchEvent.isActionUp( ))
		{
			// The click plays on every release; no lock is checked.
			p.playSound( "SeClick" );
			// Any page other than 2 or 3 goes to page 3.
			if (p.pageIndex == 3)
				p.selectPage(2);
			else if (p.pageIndex == 2)
				p.selectPage(1);
			else
				p.selectPage(3);
		}
		return true;
	}
}
