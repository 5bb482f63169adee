/*
 * Forward arrow of the map select scene. On a release while visible, it plays the click and asks
 * the scene to show the next of its seven level pages, which scene.pageState tracks.
 */
package unnamed;

final class MapNextPageButton extends Sprite {

	private MapSelectScene scene;

	MapNextPageButton(MapSelectScene mapSelectScene, float x, float y,
			TextureRegion2 setTex) {
		// Fixed at (710, 40); x and y are unused.
		super(710, 40, setTex);
		scene = mapSelectScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, float pTouchX, float pTouchY) {
		// A hidden button ignores the release but still consumes the touch.
		if (pEvent.isActionUp() && isVisible()) {
			// The click plays even on page 7, where no page change follows.
			scene.playSound("SeClick");
			// Steps forward one page from pages 1 to 6; page 7 is the last, so nothing changes
			// there.
			if(scene.pageState == 1)
				scene.showPage(2);
			else if (scene.pageState == 2)
				scene.showPage(3);
			else if (scene.pageState == 3)
				scene.showPage(4);
			else if (scene.pageState == 4)
				scene.showPage(5);
			else if (scene.pageState == 5)
				scene.showPage(6);
			else if (scene.pageState == 6)
				scene.showPage(7);
		}
		return true;
	}

}
