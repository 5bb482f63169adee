// Plain stand-in for Google AdMob's com.google.ads.AdView: a plain view that shows no paid ad and loads nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    /**
     * Size and ad unit id are ignored here, unlike AdMob's AdView, which uses them for ad
     * requests.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }
}
