/*
 * Back arrow of the map select scene. It mirrors MapNextPageButton and moves down one of the seven
 * pages held in scene.pageState through showPage.
 */
package unnamed;

final class MapPrevPageButton extends Sprite {

	private MapSelectScene scene;

	MapPrevPageButton(MapSelectScene mapSelectScene, float x, float y,
			TextureRegion2 setTex) {
		// Fixed at (255, 40); x and y are unused.
		super(255, 40, setTex);
		scene = mapSelectScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, float pTouchX, float pTouchY) {
		// A hidden button ignores the release but still consumes the touch.
		if (pEvent.isActionUp() && isVisible()) {
			// The click plays even on page 1, where no page change follows.
			scene.playSound("SeClick");
			// Steps back one page from pages 2 to 7; on page 1 or any other value nothing changes.
			if (scene.pageState == 7)
				scene.showPage(6);
			else if (scene.pageState == 6)
				scene.showPage(5);
			else if (scene.pageState == 5)
				scene.showPage(4);
			else if (scene.pageState == 4)
				scene.showPage(3);
			else if (scene.pageState == 3)
				scene.showPage(2);
			else if (scene.pageState == 2)
				scene.showPage(1);
		}
		return true;
	}

}
