// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK). This is a stand-in
// with the callbacks the app overrides, all of them empty.
package com.google.android.gms.ads;

/**
 * In this stand-in no ad ever loads, so the only callback ever delivered is
 * {@link #onAdFailedToLoad(int)}, posted to the main looper after loadAd returns.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
