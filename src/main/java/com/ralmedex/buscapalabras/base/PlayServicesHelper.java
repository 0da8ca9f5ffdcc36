package com.ralmedex.buscapalabras.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Helper to access Play Services connectors
 *
 */
public class PlayServicesHelper {

    /**
     * Display a {@link android.app.AlertDialog} with a specific message.
     */
    public static void showMessageDialog(Activity activity, String message) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .create();
        alertDialog.show();
    }

    /**
     * Attempts to resolve a connection failure. If a resolution is available it is started, and the
     * client reconnects if starting it fails. Otherwise an error dialog or the given message is shown.
     */
    public static boolean resolveError(Activity activity, GoogleApiClient apiClient, ConnectionResult connectionResult, int requestCode,
                                       String message) {
        // Returns true only when a resolution activity was started; the caller then gets the
        // outcome through onActivityResult with requestCode.
        boolean returnValue = false;
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(activity, requestCode);
                returnValue = true;
            } catch (IntentSender.SendIntentException e) {
                // The resolution could not be started, so the client retries the connection and
                // false is returned.
                apiClient.connect();
            }
        } else {
            // no resolution available, show error
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), activity,
                    requestCode);
            // getErrorDialog can return null for errors it has no dialog for; the caller's message
            // is the fallback.
            if (dialog != null) {
                // show error dialog
                dialog.show();
            } else {
                // show custom error message
                showMessageDialog(activity, message);
            }
        }
        return returnValue;
    }
}
