/*
 * Fourth of the five map select level slots. On release it maps scene.pageState to the page's
 * fourth level and passes it to selectLevel.
 */
package unnamed;

final class MapSlot4Button extends ClickableSprite {

	private MapSelectScene scene;

	MapSlot4Button(MapSelectScene mapSelectScene, float x, float y,
			SpriteTexture setTex) {
		// Fixed at (555, 25), sharing the higher row with slot 2; x and y are unused.
		super(555, 25, setTex);
		scene = mapSelectScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, float pTouchX, float pTouchY) {
		// Acts only on release; the click sound plays before the page is checked.
		if (pEvent.isActionUp()) {
			scene.playSound("SeClick");
			// Level is 5 * (page - 1) + 4, so page 3 gives 14; pages outside 1 to 7 select
			// nothing.
			switch (scene.pageState) {
			case 1 :
				scene.selectLevel(4);
				break;
			case 2 :
				scene.selectLevel(9);
				break;
			case 3 :
				scene.selectLevel(14);
				break;
			case 4 :
				scene.selectLevel(19);
				break;
			case 5 :
				scene.selectLevel(24);
				break;
			case 6 :
				scene.selectLevel(29);
				break;
			// Page 7, the last, gives 34, the highest level this slot reaches.
			case 7 :
				scene.selectLevel(34);
				break;
			}
		}
		// Always true, so the touch is consumed even when no level is chosen.
		return true;
	}

}
