/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls, under the names it calls them. No network, no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain view that holds the banner's place. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing in this stub, so no banner loads, whereas the SDK's loadAd requests one over
     * the network.
     */
    public void loadAd(AdRequest request) {
    }

    /** Takes a banner's height, 50 dp, instead of all the room it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }
}
