/*
 * Last of the five map select level slots. On release it maps scene.pageState to the page's final
 * level, a multiple of 5, and passes it to selectLevel.
 */
package unnamed;

final class MapSlot5Button extends ClickableSprite {

	private MapSelectScene scene;

	MapSlot5Button(MapSelectScene mapSelectScene, float x, float y,
			SpriteTexture setTex) {
		// Fixed at (630, 70), on the lower row with slots 1 and 3; x and y are unused.
		super(630, 70, setTex);
		scene = mapSelectScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, float pTouchX, float pTouchY) {
		// Acts only on release; the click sound plays before the page is checked.
		if (pEvent.isActionUp()) {
			scene.playSound("SeClick");
			// Level is 5 * (page - 1) + 5, so page 4 gives 20; pages outside 1 to 7 select
			// nothing.
			switch (scene.pageState) {
			case 1 :
				scene.selectLevel(5);
				break;
			case 2 :
				scene.selectLevel(10);
				break;
			case 3 :
				scene.selectLevel(15);
				break;
			case 4 :
				scene.selectLevel(20);
				break;
			case 5 :
				scene.selectLevel(25);
				break;
			case 6 :
				scene.selectLevel(30);
				break;
			// Page 7 gives 35, the last level any map select slot can pick.
			case 7 :
				scene.selectLevel(35);
				break;
			}
		}
		// Always true, so the touch is consumed even when no level is chosen.
		return true;
	}

}
