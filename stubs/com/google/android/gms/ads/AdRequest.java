// Stand-in for Mobile Ads' AdRequest: carries nothing; only built and passed to loadAd.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() { }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
