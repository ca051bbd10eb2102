// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK). This is a stand-in: an
// empty FrameLayout that records its size and ad unit id and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Every {@link #loadAd} fails: the listener set at delivery time hears
 * {@link AdListener#onAdFailedToLoad(int)} once the main looper runs, and the view stays empty.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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
}
