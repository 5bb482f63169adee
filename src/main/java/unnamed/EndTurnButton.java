/*
 * Handles the end-turn button. A press clears certain tutorial tips and fires a tutorial step, and
 * the release that follows ends the current player's turn through GameScene.endTurn. The panel's
 * turnEnding flag links the two touch phases, so a release counts only after a press on this
 * button. When tips are enabled and one applies, the tip is shown on tipLayer instead of ending
 * the turn.
 */
package unnamed;

import android.util.Log;

import com.yodawnla.hey.R;

import java.util.Iterator;
import java.util.Map;

final  class EndTurnButton extends Sprite{

	EndTurnButton(InfoPanel pip, float pX, float pY, TextureRegion texture) {
		super(20, 335, texture);
		this.panel = pip;
	}
	private InfoPanel panel;

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// Only these six tip texts are cleared on press; any other tip stays on screen.
			if ((panel.gameScene.tipText.text.equals(panel.gameScene.getResString(R.string.text_1tech9)))
					|| (panel.gameScene.tipText.text.equals(panel.gameScene.getResString(R.string.text_3tech6)))
					|| (panel.gameScene.tipText.text.equals(panel.gameScene.getResString(R.string.text_5tech3)))
					|| (panel.gameScene.tipText.text.equals(panel.gameScene.getResString(R.string.text_7tech5)))
					|| (panel.gameScene.tipText.text.equals(panel.gameScene.getResString(R.string.text_8tech3)))
					|| (panel.gameScene.tipText.text.equals(panel.gameScene.getResString(R.string.text_11tech3)))) {
				panel.gameScene.tipSprite.setVisible(false);
				panel.gameScene.tipText.setText("");
			}
			// Runs on every press, whether or not a tip was cleared.
			panel.gameScene.triggerTech(1, panel.gameScene.getResString(R.string.text_1tech8), panel.gameScene.getResString(R.string.text_1tech9));
			panel.turnEnding = true;
		} else if (pSceneTouchEvent.isActionUp()) {
			if (panel.turnEnding) {
				//Detecting tip
				if (panel.gameScene.tipsEnabled) {
					Player p = PlayerManager.getInstance().getCurrentPlayer();
					// Find the first idle villager
					Villager idleVillager = null;
					// Takes the first villager flagged idle in the map's iteration order; one is
					// enough to show the tip.
					Iterator<Map.Entry<Integer, Villager>> it = p.villagers.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry<Integer, Villager> e = it.next();
						Villager v = e.getValue();
						if (v.idle) {
							Log.i("Player", "get ready villager : " + v.getName());
							idleVillager = v;
							break;
						}
					}
					// Each tip opens tipLayer and returns before endTurn, so the turn does
					// not end.
					if (idleVillager != null) {
						panel.gameScene.tipLabel.setText(panel.gameScene.getResString(R.string.text_tip1));
						panel.gameScene.confirmAction = 1;
						panel.gameScene.messageVisible = true;						
						panel.gameScene.sceneNodes.setChildScene(panel.gameScene.tipLayer, false,true,false);
						return true;
					}

					// Checked only when no villager is idle, so the idle tip wins when both apply.
					if (p.hasRipeCellGroup()) {
						panel.gameScene.tipLabel.setText(panel.gameScene.getResString(R.string.text_tip2));
						panel.gameScene.confirmAction = 1;
						panel.gameScene.messageVisible = true;						
						panel.gameScene.sceneNodes.setChildScene(panel.gameScene.tipLayer, false,true,false);
						return true;

					}
				}

				// End turn
				GameScene.endTurn(panel.gameScene);
			}
			// Reset on every release, so a release without a preceding press never ends the turn.
			panel.turnEnding = false;
		}
		return true;
	}
	
}
