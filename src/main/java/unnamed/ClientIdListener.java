package unnamed;

import com.google.analytics.tracking.android.AnalyticsThread;
import com.google.analytics.tracking.android.GoogleAnalytics;

/**
 * Callback that stores each reported client id string in the clientId field of the GoogleAnalytics
 * instance given at construction.
 */
public final class ClientIdListener implements AnalyticsThread.ClientIdCallback {
    private GoogleAnalytics analytics;

    public ClientIdListener(GoogleAnalytics googleAnalytics) {
        this.analytics = googleAnalytics;
    }

    @Override
    public final void reportClientId(String str) {
        this.analytics.clientId = str;
    }
}
