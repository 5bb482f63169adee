package unnamed;

final class IncreaseLevelButton extends Sprite {
	private MapSelectScene scene;

	IncreaseLevelButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(40, 150, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			scene.playEffect("SeClick");

			// Cycles from 2 to 6: values 2 to 5 step up, and 6 or anything else resets to 2.
			// Non-numeric text throws.
			scene.maxPlayers = Integer.valueOf(scene.humanCountText.value);
			if(scene.maxPlayers >= 2 && scene.maxPlayers <= 5) scene.maxPlayers++;
			else scene.maxPlayers = 2;
			scene.humanCountText.setText(Integer.toString(scene.maxPlayers));
         }
         return true;
    }
}
