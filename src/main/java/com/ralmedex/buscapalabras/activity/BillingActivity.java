/*
 * Base activity that sells hint packs through an in-app billing helper and adds them to the
 * player's hint count. onCreate starts the helper's setup, which runs asynchronously. Only a
 * successful setup registers a PurchaseReceiver for purchase-update broadcasts and issues an
 * inventory query. Each buyHint method launches a purchase flow. Its result comes back through
 * onActivityResult into the helper and then to purchaseListener, which adds 20, 50, 100 or 200
 * hints by SKU and consumes the purchase. Every callback shares billingHelper, which onDestroy
 * sets to null, so each callback checks it before use.
 */
package com.ralmedex.buscapalabras.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ralmedex.buscapalabras.listener.NavigationListener;
import com.ralmedex.buscapalabras.util.HintManager;
import com.ralmedex.buscapalabras.util.IabHelper;
import com.ralmedex.buscapalabras.util.IabResult;
import com.ralmedex.buscapalabras.util.Inventory;
import com.ralmedex.buscapalabras.util.Purchase;
import com.ralmedex.buscapalabras.util.PurchaseReceiver;

public class BillingActivity
        extends Activity
        implements NavigationListener, PurchaseReceiver.PurchaseReceiverListener {

    // The helper object
    IabHelper billingHelper;
    boolean setupDone = false;

    private void setupBilling() {
        Log.d("BILLING", "Creating IAB helper.");
        billingHelper = new IabHelper(this, "YOUR_BASE64_PUBLIC_KEY");
        billingHelper.enableDebugLogging(true);
        Log.d("BILLING", "Starting setupBilling.");
        // The listener may run after onDestroy has disposed the helper, which is why it checks
        // billingHelper for null.
        billingHelper.startSetup(new IabHelper.SetupFinishedListener() {

            @Override
            public void onSetupFinished(IabResult result) {
                Log.d("BILLING", "Setup finished.");

                // A failed setup stops here: no receiver is registered and no inventory is
                // queried, so onDestroy finds purchaseReceiver null and skips unregistering.
                if (!result.isSuccess()) {
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (billingHelper == null) return;

                // The receiver is registered only after a successful setup, so onPurchasesUpdated
                // runs only while billingHelper is set. onDestroy unregisters the receiver before
                // nulling the helper, which keeps that true.
                purchaseReceiver = new PurchaseReceiver(BillingActivity.this);
                IntentFilter filter = new IntentFilter("com.appcoins.billing.PURCHASES_UPDATED");
                registerReceiver(purchaseReceiver, filter);

                Log.d("BILLING", "Setup successful. Querying inventory.");
                try {
                    billingHelper.queryInventoryAsync(inventoryListener);
                } catch (IabHelper.IabException e) {
                }
            }
        });
    }

    /**
     * The neutral button has no listener, so pressing OK only dismisses the dialog.
     */
    void showAlert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d("BILLING", "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Inventory results are only logged. No hints are added here, so in this class hints come only
     * from purchaseListener.
     */
    IabHelper.QueryInventoryListener inventoryListener = new IabHelper.QueryInventoryListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            Log.d("BILLING", "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (billingHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                return;
            }

            Log.d("BILLING", "Query inventory was successful.");

        }
    };
    IabHelper.PurchaseFinishedListener purchaseListener = new IabHelper.PurchaseFinishedListener() {

        @Override
        public void onPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d("BILLING", "Purchase finished: " + result + ", purchase: "
                    + purchase);

            // if we were disposed of in the meantime, quit.
            if (billingHelper == null) return;

            // A failed purchase, or one rejected by verifyPurchase, ends here with no toast, no
            // hints added and no consume call.
            if (result.isFailure()) {
                return;
            }
            if (!verifyPurchase(purchase)) {
                return;
            }

            Log.d("BILLING", "Purchase successful.");
            Toast.makeText(BillingActivity.this, "Purchase successful.", Toast.LENGTH_LONG).show();

            // Example: a purchase with SKU hint_50 adds 50 hints. A SKU that matches none of the
            // four adds nothing but still reaches the consume call below.
            if (purchase.getSku().equals("hint_20")) {
                HintManager.getInstance().addHints(BillingActivity.this, 20);
            } else if (purchase.getSku().equals("hint_50")) {
                HintManager.getInstance().addHints(BillingActivity.this, 50);
            } else if (purchase.getSku().equals("hint_100")) {
                HintManager.getInstance().addHints(BillingActivity.this, 100);
            } else if (purchase.getSku().equals("hint_200")) {
                HintManager.getInstance().addHints(BillingActivity.this, 200);
            }
            try {
                // Consumption is requested only after the hints have been added, and it comes last
                // in the callback.
                billingHelper.consumeAsync(purchase);
            } catch (IabHelper.IabException e) {
            }

        }
    };

    /**
     * purchaseReceiver calls this when a purchase-update broadcast arrives. It re-runs the
     * inventory query, whose listener only logs.
     */
    @Override
    public void onPurchasesUpdated() {
        Log.d("BILLING", "Received broadcast notification. Querying inventory.");
        try {
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (IabHelper.IabException e) {
        }
    }

    /**
     * Reads the developer payload of a purchase; every purchase is accepted.
     */
    boolean verifyPurchase(Purchase p) {
        String payload = p.getDeveloperPayload();
        return true;
    }

    void showError(String string) {
        Log.e("BILLING", "**** TrivialDrive Error: " + string);
        showAlert("Error: " + string);
    }

    /**
     * Each buy method passes its own SKU, the shared request code 10001 and an empty developer
     * payload. The outcome reaches purchaseListener once onActivityResult forwards the result to
     * the helper. An IabException from the launch is shown to the user as an error dialog.
     */
    @Override
    public void buyHint20() {
        try {
            billingHelper.launchPurchaseFlow(this, "hint_20",
                    10001, purchaseListener, "");
        } catch (IabHelper.IabException e) {

            showError("Error launching purchase flow. Another async operation in progress.");

        }
    }

    @Override
    public void buyHint50() {
        try {
            billingHelper.launchPurchaseFlow(this, "hint_50",
                    10001, purchaseListener, "");
        } catch (IabHelper.IabException e) {

            showError("Error launching purchase flow. Another async operation in progress.");

        }
    }

    @Override
    public void buyHint100() {
        try {
            billingHelper.launchPurchaseFlow(this, "hint_100",
                    10001, purchaseListener, "");
        } catch (IabHelper.IabException e) {
            showError("Error launching purchase flow. Another async operation in progress.");
        }
    }

    @Override
    public void buyHint200() {
        try {
            billingHelper.launchPurchaseFlow(this, "hint_200",
                    10001, purchaseListener, "");
        } catch (IabHelper.IabException e) {
            showError("Error launching purchase flow. Another async operation in progress.");
        }
    }

    PurchaseReceiver purchaseReceiver;

    /**
     * The helper sees every result first, and only results it does not claim reach the framework.
     * If the helper is already gone, the method returns without calling super at all.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("BILLING", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (billingHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("BILLING", "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBilling();
    }

    /**
     * The receiver is unregistered before the helper is disposed and nulled. Callbacks still
     * pending then find billingHelper null and return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (purchaseReceiver != null) unregisterReceiver(purchaseReceiver);

        Log.d("BILLING", "Destroying helper.");
        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }

    }

}
