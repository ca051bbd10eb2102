// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (Google Mobile Ads SDK). This
// is a stand-in: the app only declares a field of this type, so the class has no members.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
