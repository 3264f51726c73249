/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls, under the names it calls them. No network, no real ads.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        // Marks the video loaded at once with no listener call, whereas the SDK loads in the
        // background.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays the loaded video to its end: the reward, then the close. */
    public void show() {
        loaded = false;
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
    }
}
