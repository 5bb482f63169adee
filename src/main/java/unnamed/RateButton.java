/*
 * Combines saving a flag and launching an Android view intent in one release handler.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Rate button of the story map, fixed at (550, 385). On release it opens the game's store page
 * and stores "rate" = "true" in Save1, so the button is not built again.
 */
final class RateButton extends Sprite {
	private StoryMapScene scene;

	RateButton(StoryMapScene s, float x, float y, TextureRegion2 r) {
		super(550, 385, r);
		scene = s;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
		if (touchEvent.isActionUp()) {
			scene.playEffect("SeClick");
			// The flag is saved before the store opens, so it is kept even if startActivity throws
			// because no app handles the market URI.
			scene.saveData.setAndSave("rate", "true");
			// The URI uses the running package name, so it follows whatever package the app is
			// installed under.
			scene.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + scene.getActivity().getPackageName())));
		}
		return true;
	}
}
