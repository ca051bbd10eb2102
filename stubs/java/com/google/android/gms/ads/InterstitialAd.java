// Stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads SDK). This is a
// stand-in: it records its ad unit id, never loads an ad and never shows anything.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Every {@link #loadAd} fails: the listener set at delivery time, possibly set after loadAd was
 * called, hears {@link AdListener#onAdFailedToLoad(int)} once the main looper runs.
 * {@link #isLoaded()} is always false and {@link #show()} does nothing.
 */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdFailure.deliverLater(new AdFailure.ListenerSource() {
            @Override
            public AdListener currentListener() {
                return adListener;
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
