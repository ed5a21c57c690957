// Stand-in for Play Billing's ConsumeResponseListener: told the result of a consume, with the token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
