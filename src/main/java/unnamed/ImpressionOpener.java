package unnamed;

import com.tapfortap.AdView;

import java.util.Map;

/**
 * Opens the "go/" redirect of a banner impression as a Runnable.
 */
public final class ImpressionOpener implements Runnable {

	private AdView adView;
	private Map impressionParams;

	public ImpressionOpener(AdView adView, Map impressionParams) {
		this.adView = adView;
		this.impressionParams = impressionParams;
	}

	@Override
	public final void run() {
		// A params map without "impression_id" produces the endpoint "go/null".
		AdView.a(adView, ApiUrlBuilder.buildUrl("go/" + impressionParams.get("impression_id")));
	}
}
