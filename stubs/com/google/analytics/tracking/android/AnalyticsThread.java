// Plain stand-in for Google Analytics v2's AnalyticsThread: only its ClientIdCallback is used.
package com.google.analytics.tracking.android;

public interface AnalyticsThread {

    interface ClientIdCallback {

        void reportClientId(String clientId);
    }
}
