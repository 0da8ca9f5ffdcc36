// Stand-in for the ConnectionResult that a failed sign-in hands to GoogleApiClient.c.
package com.google.android.gms.common;

import android.app.PendingIntent;

public class a_2 extends ConnectionResult {
    public a_2(int errorCode, PendingIntent resolution) {
        super(errorCode, resolution);
    }
}
