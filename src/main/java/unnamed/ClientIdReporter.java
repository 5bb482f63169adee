package unnamed;

import com.google.analytics.tracking.android.AnalyticsThread;

/**
 * Runnable that passes the tracker's clientId to the stored callback, reading the id when run
 * rather than when constructed.
 */
final class ClientIdReporter implements Runnable {
    private AnalyticsThread.ClientIdCallback callback;
    private Tracker tracker;

    ClientIdReporter(Tracker tracker, AnalyticsThread.ClientIdCallback callback2) {
        this.tracker = tracker;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        this.callback.reportClientId(this.tracker.clientId);
    }
}
