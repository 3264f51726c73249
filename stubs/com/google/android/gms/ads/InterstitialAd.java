/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls, under the names it calls them. No network, no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which closes at once. */
    public void b() {
        loaded = false;
        listener.d();
    }
}
