// Plain stand-in for Google Analytics v2's Analytics: only its AppOptOutCallback is used.
package com.google.analytics.tracking.android;

public interface Analytics {

    interface AppOptOutCallback {

        void reportAppOptOut(boolean optOut);
    }
}
