/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls, under the names it calls them. No network, no real ads.
 */
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Carries no width or height in this stub, whereas the SDK's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
