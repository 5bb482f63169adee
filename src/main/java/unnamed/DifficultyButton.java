package unnamed;

import com.yodawnla.hey.R;

final class DifficultyButton extends Sprite {
	private MapSelectScene scene;

	DifficultyButton(MapSelectScene cs, float x, float y, TextureRegion2 r) {
		super(40, 330, r);
		scene = cs;
	}
	
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent,float localX, float localY) {
		if (touchEvent.isActionUp()) {
			scene.playEffect("SeClick");
			
			// aiLevel cycles 1, 2, 3, 4, back to 1, with the easy, normal, hard and cheat
			// labels; any other value leaves both unchanged, so it must start within 1 to 4.
			switch(scene.aiLevel) {
			case 1:
				scene.aiLevel = 2;
				scene.difficultyText.setText(scene.getResString(R.string.text_normal));
				break;
			case 2:
				scene.aiLevel = 3;
				scene.difficultyText.setText(scene.getResString(R.string.text_hard));
				break;
			case 3:
				scene.aiLevel = 4;
				scene.difficultyText.setText(scene.getResString(R.string.text_cheat));
				break;
			case 4:
				scene.aiLevel = 1;
				scene.difficultyText.setText(scene.getResString(R.string.text_easy));
				break;
			default:
				break;
			}
         }
         return true;
    }
}
