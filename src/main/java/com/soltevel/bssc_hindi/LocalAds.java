package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The full-screen (interstitial) ad shown between screens. Premium and coin-upgraded users never
 * see it.
 */
public class LocalAds {
	public static final String LOG_TAG = "LocalAds";
	/**
	 * This is the unit id passed to every load.
	 */
	static final String AD_UNIT_ID = "interstitial";

	/**
	 * Holds at most one loaded ad, and is null while none is ready.
	 */
	static InterstitialAd mInterstitialAd = null;

	public static void initAd(Activity act) {
		MobileAds.initialize(act);
	}

	public static void loadAd(Activity act) {
		InterstitialAd.load(act, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The load may finish after the screen has changed. The ad then waits for the next
				// showAd.
				mInterstitialAd = interstitialAd;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.w(LOG_TAG, "loadAd failed: " + loadAdError.getMessage());
				mInterstitialAd = null;
			}
		});
	}

	/**
	 * Shows the loaded ad, if any, and loads the next one when loadNext is true.
	 */
	public static void showAd(Activity act, boolean loadNext) {
		// Returns before loading, so premium users never load an ad either.
		if (Options.mIsPremium || Coins.freeUpgrade)
			return;
		if (mInterstitialAd != null) {
			mInterstitialAd.show(act);
			// Dropped after showing so that the same ad is never shown twice.
			mInterstitialAd = null;
		}
		if (loadNext)
			loadAd(act);
	}
}
