/*
 * Callback that copies each reported app opt-out flag into the appOptOut field of the
 * GoogleAnalytics instance given at construction.
 */
package unnamed;

import com.google.analytics.tracking.android.Analytics;
import com.google.analytics.tracking.android.GoogleAnalytics;

public final class AppOptOutListener implements Analytics.AppOptOutCallback {
    private GoogleAnalytics analytics;

    public AppOptOutListener(GoogleAnalytics googleAnalytics) {
        this.analytics = googleAnalytics;
    }

    @Override
    public final void reportAppOptOut(boolean z) {
        this.analytics.appOptOut = z;
    }
}
