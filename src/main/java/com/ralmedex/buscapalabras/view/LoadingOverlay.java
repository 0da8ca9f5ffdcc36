/*
 * Shows a dialog that holds only a progress spinner, and dismisses it by itself half a second
 * after each call to show.
 */
package com.ralmedex.buscapalabras.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;

/**
 * A short progress overlay that goes away by itself.
 */
public class LoadingOverlay {
    private static final long SHOW_MILLIS = 500;
    private final Dialog dialog;

    public LoadingOverlay(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
    }

    public void show() {
        dialog.show();
        // The Handler binds to the looper of the calling thread, so show must run on a thread that
        // has one, normally the main thread, and the dismiss runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, SHOW_MILLIS);
    }
}
