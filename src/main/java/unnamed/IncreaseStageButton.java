package unnamed;

final class IncreaseStageButton extends Sprite {
	private MapSelectScene scene;

	IncreaseStageButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(40, 240, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			scene.playEffect("SeClick");
			// Cycles from 1 to 6: values 1 to 5 step up, and 6, 0 or negatives reset to 1.
			// Non-numeric text throws.
			scene.difficulty = Integer.valueOf(scene.computerCountText.value);
			if(scene.difficulty > 0 && scene.difficulty <= 5) scene.difficulty++;
			else scene.difficulty = 1;
			
			scene.computerCountText.setText(Integer.toString(scene.difficulty));
         }
         return true;
    }
}
