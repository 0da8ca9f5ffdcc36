// Stand-in for the AppCoins wallet's billing service (no wallet here). It supports billing and
// answers every purchase unpaid; only a test's own call to payNextPurchase() makes the next one
// answer paid, with the wallet screen to start, whose result is the answer in its extras.
// An item bought stays owned, and can't be bought again, until it is consumed.
package com.appcoins.billing;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppcoinsBilling {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    // the purchase data of each item owned, by item
    private static final Map<String, String> purchases = new HashMap<>();
    private static boolean paysNext;

    private AppcoinsBilling() {
    }

    public static void payNextPurchase() {
        paysNext = true;
    }

    public static int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    public static Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        Bundle answer = new Bundle();
        if (purchases.containsKey(sku)) {
            answer.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
            return answer;
        }
        if (!paysNext) {
            answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return answer;
        }
        paysNext = false;
        String data = new JSONObject(Map.of("packageName", packageName, "productId", sku,
                "developerPayload", payload, "purchaseToken", UUID.randomUUID().toString())).toString();
        purchases.put(sku, data);
        Intent walletScreen = new Intent("com.appcoins.wallet.BUY")
                .putExtra("RESPONSE_CODE", RESULT_OK)
                .putExtra("INAPP_PURCHASE_DATA", data);
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putParcelable("BUY_INTENT", walletScreen);
        return answer;
    }

    public static int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return purchases.values().removeIf(data -> data.contains(purchaseToken)) ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }

    // the purchase data of the items bought
    public static List<String> getPurchases(String packageName, String type) {
        return new ArrayList<>(purchases.values());
    }
}
