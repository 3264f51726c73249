/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls, under the names it calls them. No network, no real ads.
 */
package com.google.android.gms.ads;

/**
 * An interface in this stub, unlike the SDK's abstract class, so implementers must define every
 * method.
 */
public interface AdListener {

    void a();

    void onAdFailedToLoad(int errorCode);

    void b();

    void c();

    void onAdClosed();
}
