// Stand-in for Play Billing's SkuDetails: the stand-in store never returns any.
package com.android.billingclient.api;

public class SkuDetails {
}
