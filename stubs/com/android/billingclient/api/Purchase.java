// Stand-in for Play Billing's Purchase: built only by tests, from a small JSON string.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() { }
    }

    private final ArrayList<String> skus = new ArrayList<>();
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean acknowledged;

    /**
     * Takes only the JSON; Play Billing's constructor also takes the signature.
     */
    public Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        JSONArray ids = o.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.getString(i));
            }
        }
        purchaseState = o.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
        purchaseToken = o.optString("purchaseToken", "");
        acknowledged = o.optBoolean("acknowledged", false);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return skus;
    }
}
