/*
 * MapSelectScene button that steps the player count shown in totalPlayersText on each release.
 */
package unnamed;

final class TotalPlayersButton extends Sprite {
	private MapSelectScene scene;

	TotalPlayersButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(40, 150, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			scene.playEffect("SeClick");

			// Cycles from 2 to 6: values 2 to 5 step up, and 6 or anything else resets to 2.
			// Non-numeric text throws.
			scene.totalPlayers = Integer.valueOf(scene.totalPlayersText.value);
			if(scene.totalPlayers >= 2 && scene.totalPlayers <= 5) scene.totalPlayers++;
			else scene.totalPlayers = 2;
			// The label is written back because the next tap reads the count from it; after 6 it
			// shows 2.
			scene.totalPlayersText.setText(Integer.toString(scene.totalPlayers));
         }
         return true;
    }
}
