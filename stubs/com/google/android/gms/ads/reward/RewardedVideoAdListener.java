/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls, under the names it calls them. No network, no real ads.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void a();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem rewardItem);

    void b();

    void c();

    void onRewardedVideoAdClosed();

    void e();

    void f();
}
