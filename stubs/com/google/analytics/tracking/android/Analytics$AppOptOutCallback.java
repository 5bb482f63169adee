// Plain stand-in for Google Analytics v2's Analytics.AppOptOutCallback (a top-level name here).
package com.google.analytics.tracking.android;

public interface Analytics$AppOptOutCallback {

    void reportAppOptOut(boolean optOut);
}
