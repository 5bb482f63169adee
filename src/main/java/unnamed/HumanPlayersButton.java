/*
 * Player-count button of the map select scene. Each release reads the count shown in
 * humanPlayersText, steps it and stores it in scene.humanPlayers, then redisplays it, so the text
 * is what the next press starts from.
 */
package unnamed;

final class HumanPlayersButton extends Sprite {
	private MapSelectScene scene;

	HumanPlayersButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		// Always placed at (40, 240); x and y are unused.
		super(40, 240, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			scene.playEffect("SeClick");
			// Cycles from 1 to 6: values 1 to 5 step up, and 6, 0 or negatives reset to 1.
			// Non-numeric text throws.
			scene.humanPlayers = Integer.valueOf(scene.humanPlayersText.value);
			if(scene.humanPlayers > 0 && scene.humanPlayers <= 5) scene.humanPlayers++;
			else scene.humanPlayers = 1;
			
			scene.humanPlayersText.setText(Integer.toString(scene.humanPlayers));
         }
         return true;
    }
}
