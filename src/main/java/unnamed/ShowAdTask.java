/*
 * Wraps the static YoActivity.showAd call in a Runnable, the counterpart of HideAdTask, so showing
 * can be posted.
 */
package unnamed;

import com.yodawnla.lib.YoActivity;

/**
 * Runnable that only shows the activity's ad when run.
 */
public final class ShowAdTask implements Runnable {

	private YoActivity activity;
	
	public ShowAdTask(YoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
			YoActivity.showAd(activity);
			
	}
	
}
