/*
 * Third of the five map select level slots. On release it maps scene.pageState to the page's
 * middle level and passes it to selectLevel.
 */
package unnamed;

final class MapSlot3Button extends ClickableSprite {

	private MapSelectScene scene;

	MapSlot3Button(MapSelectScene mapSelectScene, float x, float y, SpriteTexture setTex) {
		// Fixed at (480, 70); x and y are unused. The slots step 75 in x and alternate between y
		// 70 and 25.
		super(480, 70, setTex);
		scene = mapSelectScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, float pTouchX, float pTouchY) {
		// Acts only on release; the click sound plays even when the page maps to no level.
		if (pEvent.isActionUp()) {
			scene.playSound("SeClick");
			// Level is 5 * (page - 1) + 3, so page 2 gives 8; pages outside 1 to 7 select nothing.
			switch (scene.pageState) {
			case 1 :
				scene.selectLevel(3);
				break;
			case 2 :
				scene.selectLevel(8);
				break;
			case 3 :
				scene.selectLevel(13);
				break;
			case 4 :
				scene.selectLevel(18);
				break;
			case 5 :
				scene.selectLevel(23);
				break;
			case 6 :
				scene.selectLevel(28);
				break;
			// Page 7, the last, gives 33, the highest level this slot reaches.
			case 7 :
				scene.selectLevel(33);
				break;
			}
		}
		// Always true, so the touch is consumed even when no level is chosen.
		return true;
	}

}
