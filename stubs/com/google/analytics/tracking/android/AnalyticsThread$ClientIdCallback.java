// Plain stand-in for Google Analytics v2's AnalyticsThread.ClientIdCallback (a top-level name here).
package com.google.analytics.tracking.android;

public interface AnalyticsThread$ClientIdCallback {

    void reportClientId(String clientId);
}
