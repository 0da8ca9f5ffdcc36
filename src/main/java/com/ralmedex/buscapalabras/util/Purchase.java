/*
 * Parses one purchase JSON string into its sku, payload and token, and keeps the raw text for
 * toString.
 */
package com.ralmedex.buscapalabras.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, read from the wallet's purchase data.
 */
public class Purchase {
    private final String sku;
    private final String developerPayload;
    private final String token;
    private final String originalJson;

    public Purchase(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        // productId and purchaseToken are required and throw JSONException when absent; a missing
        // developerPayload does not throw.
        sku = data.getString("productId");
        developerPayload = data.optString("developerPayload");
        token = data.getString("purchaseToken");
        originalJson = json;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
