package unnamed;

import com.google.analytics.tracking.android.AnalyticsThread$ClientIdCallback;

/**
 * Passes the tracker's client id to the callback; the id is read when run, not when constructed.
 */
final class ClientIdReporter implements Runnable {
    private AnalyticsThread$ClientIdCallback callback;
    private Tracker tracker;

    ClientIdReporter(Tracker tracker, AnalyticsThread$ClientIdCallback analyticsThread$ClientIdCallback) {
        this.tracker = tracker;
        this.callback = analyticsThread$ClientIdCallback;
    }

    @Override
    public final void run() {
        this.callback.reportClientId(this.tracker.clientId);
    }
}
