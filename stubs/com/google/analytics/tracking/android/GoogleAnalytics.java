// Plain stand-in for Google Analytics v2's com.google.analytics.tracking.android.GoogleAnalytics: keeps the reported state only.
package com.google.analytics.tracking.android;

public class GoogleAnalytics {

    /** The last opt-out flag reported. */
    public boolean appOptOut;

    /** The last client id reported. */
    public String clientId;
}
