// Stands in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK, which no public
// registry serves: a plain view that takes an ad request and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is reached; the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
