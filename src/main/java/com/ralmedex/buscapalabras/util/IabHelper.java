/*
 * Wraps the AppCoins billing calls behind a setup step and one busy flag. startSetup must succeed
 * first, since startAsync throws when setup is not done or another call is still running.
 * Inventory queries and consumes run later on the main thread; a purchase starts the wallet's buy
 * intent through the given activity, which must pass its result to handleActivityResult to clear
 * the flag and reach the stored listener.
 */
package com.ralmedex.buscapalabras.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appcoins.billing.AppcoinsBilling;

import org.json.JSONException;

/**
 * Talks to the AppCoins wallet: setup, inventory and purchases, one asynchronous operation at a time.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    static final int API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";

    public interface SetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface QueryInventoryListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabException extends Exception {
        IabException(String message) {
            super(message);
        }
    }

    private final Context context;
    /**
     * Bound to the main looper, so posted billing work and its listener calls run on the main
     * thread after the current call returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLog;
    private boolean setupDone;
    private boolean disposed;
    private String asyncOperation;
    private int purchaseRequestCode;
    private PurchaseFinishedListener purchaseListener;

    // The wallet's public key is not used: purchases are not checked against a signature
    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(SetupFinishedListener listener) {
        logDebug("Checking for in-app billing support.");
        int response = AppcoinsBilling.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
        // Setup is done only when the wallet answers OK; the listener is called right away, on the
        // calling thread, in both cases.
        setupDone = response == BILLING_RESPONSE_RESULT_OK;
        listener.onSetupFinished(new IabResult(response,
                setupDone ? "Setup successful." : "In-app billing is not supported."));
    }

    public void queryInventoryAsync(final QueryInventoryListener listener) throws IabException {
        startAsync("refresh inventory");
        handler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                try {
                    for (String data : AppcoinsBilling.getPurchases(context.getPackageName(), ITEM_TYPE_INAPP)) {
                        Purchase purchase = new Purchase(data);
                        // Keyed by sku, so a second purchase of the same sku replaces the first.
                        inventory.purchases.put(purchase.getSku(), purchase);
                    }
                } catch (JSONException e) {
                    result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Failed to parse purchase data.");
                }
                // The flag is cleared before the listener runs, so the listener may start another
                // call.
                asyncOperation = null;
                // After dispose the result is dropped and the listener is not called.
                if (!disposed) {
                    listener.onQueryInventoryFinished(result, inventory);
                }
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   PurchaseFinishedListener listener, String payload) throws IabException {
        startAsync("launchPurchaseFlow");
        logDebug("Constructing buy intent for " + sku);
        Bundle answer = AppcoinsBilling.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, payload);
        int response = answer.getInt("RESPONSE_CODE");
        // On a refused buy intent the flag is cleared and the listener is called at once with no
        // purchase, and no activity starts.
        if (response != BILLING_RESPONSE_RESULT_OK) {
            asyncOperation = null;
            listener.onPurchaseFinished(new IabResult(response, "Unable to buy item " + sku), null);
            return;
        }
        // The request code and listener are kept for handleActivityResult; asyncOperation stays
        // set until that result arrives, so other calls throw meanwhile.
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        activity.startActivityForResult((Intent) answer.getParcelable("BUY_INTENT"), requestCode);
    }

    // Hands the wallet's answer to the purchase listener; true when it was the purchase's answer
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or after the listener was taken or dropped by dispose,
        // are left to the caller.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        PurchaseFinishedListener listener = purchaseListener;
        // The listener is taken before it is called, so a second delivery of the same result
        // returns false.
        purchaseListener = null;
        asyncOperation = null;
        // Missing data counts as an error, while data without RESPONSE_CODE counts as OK.
        int response = data == null ? BILLING_RESPONSE_RESULT_ERROR
                : data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
            // A cancel from the activity is reported as USER_CANCELED whatever the data said: with
            // no data, 6 becomes 1.
            if (resultCode == Activity.RESULT_CANCELED) {
                response = BILLING_RESPONSE_RESULT_USER_CANCELED;
            }
            listener.onPurchaseFinished(new IabResult(response, "Purchase did not complete."), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } catch (JSONException e) {
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Failed to parse purchase data."), null);
        }
        return true;
    }

    // Consumes a bought item so that it can be bought again
    public void consumeAsync(final Purchase purchase) throws IabException {
        startAsync("consume");
        handler.post(new Runnable() {
            @Override
            public void run() {
                int response = AppcoinsBilling.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
                // The consume response is only logged; no listener hears whether it succeeded.
                logDebug("Consumed " + purchase.getSku() + ": " + response);
                asyncOperation = null;
            }
        });
    }

    public void dispose() {
        logDebug("Disposing.");
        disposed = true;
        // Clearing setupDone makes every later asynchronous call throw.
        setupDone = false;
        purchaseListener = null;
    }

    private void startAsync(String operation) throws IabException {
        if (!setupDone) {
            throw new IabException("IAB helper is not set up. Can't perform operation: " + operation);
        }
        if (asyncOperation != null) {
            throw new IabException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        logDebug("Starting async operation: " + operation);
    }

    private void logDebug(String message) {
        if (debugLog) {
            Log.d("IabHelper", message);
        }
    }
}
