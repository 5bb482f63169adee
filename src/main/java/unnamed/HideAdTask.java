/*
 * Wraps the static YoActivity.hideAd call in a Runnable, so hiding the ad can be posted to run
 * later.
 */
package unnamed;

import com.yodawnla.lib.YoActivity;

/**
 * Runnable that only hides the activity's ad when run.
 */
public final class HideAdTask implements Runnable {

	private YoActivity activity;
	
	public HideAdTask(YoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
			YoActivity.hideAd(activity);
			
	}
	
}
