package unnamed;

import com.google.analytics.tracking.android.Analytics;

/**
 * Runnable that hands the tracker's appOptOut value to the stored callback, reading the flag when
 * run rather than when constructed.
 */
final class AppOptOutReporter implements Runnable {
    private Analytics.AppOptOutCallback callback;
    private Tracker tracker;

    AppOptOutReporter(Tracker tracker, Analytics.AppOptOutCallback callback2) {
        this.tracker = tracker;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        this.callback.reportAppOptOut(this.tracker.appOptOut);
    }
}
