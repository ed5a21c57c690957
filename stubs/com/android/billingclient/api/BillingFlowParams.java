// Stand-in for Play Billing's BillingFlowParams: the item a purchase flow is for.
package com.android.billingclient.api;

public final class BillingFlowParams {
    private BillingFlowParams() { }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() { }

        /**
         * The item is ignored here.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
