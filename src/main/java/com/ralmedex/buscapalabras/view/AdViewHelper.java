package com.ralmedex.buscapalabras.view;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdViewHelper {

    // Requests a banner for the ad view
    public static void loadAd(AdView adView) {
        // A null view is accepted and nothing is requested.
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
