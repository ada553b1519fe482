package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the Mobile Ads interstitial load callback.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);
}
