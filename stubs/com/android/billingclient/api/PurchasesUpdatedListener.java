// Stand-in for Play Billing's PurchasesUpdatedListener: told of new purchases (the stand-in never makes any).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
