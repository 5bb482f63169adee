// Plain stand-in for the Tap for Tap SDK's com.tapfortap.AdView: a plain view that records the address it was asked to open, with no network.
package com.tapfortap;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /** The last address this view was asked to open. */
    public String openedUrl;

    public AdView(Context context) {
        super(context);
    }

    /** Opens an address for the view: here it is only recorded. */
    public static void a(AdView adView, String url) {
        adView.openedUrl = url;
    }
}
