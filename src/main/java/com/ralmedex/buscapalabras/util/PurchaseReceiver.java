/*
 * Forwards every broadcast it receives to one listener, ignoring the intent's contents; which
 * broadcasts arrive depends on how it is registered.
 */
package com.ralmedex.buscapalabras.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the wallet's broadcast that the purchases changed.
 */
public class PurchaseReceiver extends BroadcastReceiver {

    public interface PurchaseReceiverListener {
        void onPurchasesUpdated();
    }

    private final PurchaseReceiverListener listener;

    public PurchaseReceiver(PurchaseReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called with no null check, so the listener passed in must not be null.
        listener.onPurchasesUpdated();
    }
}
