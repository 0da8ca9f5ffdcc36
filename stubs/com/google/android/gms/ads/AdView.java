// Stand-in for the AdMob banner (no ad service here): a request leaves it empty and hidden.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike AdMob, hides itself.
     */
    public void loadAd(AdRequest request) {
        removeAllViews();
        setVisibility(GONE);
    }
}
