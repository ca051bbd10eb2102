// Part of the stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads); not a class of
// the SDK. It holds the failure delivery shared by the stand-in AdView and InterstitialAd.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** There is no ad service here, so every load ends in this failure. */
final class AdFailure {

    /** The "no fill" error code: the request was valid but no ad came back. */
    static final int ERROR_CODE_NO_FILL = 3;

    interface ListenerSource {
        AdListener currentListener();
    }

    private AdFailure() {
    }

    /**
     * Posts the failure to the main looper, so it arrives after loadAd has returned. The listener
     * is read at delivery time, which lets callers set it after calling loadAd.
     */
    static void deliverLater(final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.currentListener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
