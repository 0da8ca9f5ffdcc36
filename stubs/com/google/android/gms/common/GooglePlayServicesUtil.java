// Stand-in for GooglePlayServicesUtil: an error dialog only for the errors a user can repair
// (services missing, out of date or disabled), none for the others.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode < 1 || errorCode > 3) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (error " + errorCode + ").")
                .setNeutralButton(android.R.string.ok, null)
                .create();
    }
}
