// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK). This is a stand-in
// that only provides the size constant the app uses.
package com.google.android.gms.ads;

public final class AdSize {

    /** Full width of the screen, height chosen by the device; -1 and -2 mark those two cases. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "SMART_BANNER");

    private final int width;
    private final int height;
    private final String name;

    private AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " (" + width + "x" + height + ")";
    }
}
