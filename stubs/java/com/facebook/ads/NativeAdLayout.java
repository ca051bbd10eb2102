// Stand-in for com.facebook.ads.NativeAdLayout (Facebook Audience Network SDK). This is a
// stand-in: a plain FrameLayout, present only because layouts and view bindings name it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
