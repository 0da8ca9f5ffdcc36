// Stand-in for MobileAds (no ad service here): initialising only notes that ads stay empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        Log.d("Ads", "No ad service here; ads for " + appId + " stay empty.");
    }
}
