/*
 * Releasing a touch on this button either opens an unlock popup when the map's lock icon shows, or
 * configures the game scene from the map-select scene's players, AI level and save name and
 * switches to it.
 */
package unnamed;

import com.yodawnla.hey.R;

final class StartGameButton extends Sprite {

	private MapSelectScene scene;

	StartGameButton(MapSelectScene mapSelectScene, float x, float y,
			TextureRegion2 setTex) {
		// The x and y arguments are ignored, so the button always sits at 420, 405.
		super(420, 405, setTex);
		scene = mapSelectScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, float pTouchX, float pTouchY) {
		if (pEvent.isActionUp()) {
			scene.playSound("SeClick");

			// A visible lock icon means the map is locked, so the popup opens and no game starts.
			if (scene.lockIcon.isVisible()){
				scene.unlockText.setText(scene.getResString(
						R.string.text_unlockMap));
				scene.sceneNodes.setChildScene(scene.unlockPopup, false, true, false);
			}
			else {
				// Bot count is players minus humanPlayers, clamped at zero; 4 players with 6 humans
				// gives 0, not -2.
				int maxBot = scene.totalPlayers - scene.humanPlayers;
				if (maxBot < 0)
					maxBot = 0;
				GameScene gameScene = ((GameScene) scene.activity.getScene("GameScene"));
				// The game scene gets its settings here, before the scene change below.
				gameScene.setupGame(1, scene.humanPlayers, maxBot,
						scene.aiLevel, scene.saveFileName);

				// switch
				scene.changeScene("GameScene");
			}
		}
		// Returning true for every event type consumes the whole touch, not just the release.
		return true;
	}

}
