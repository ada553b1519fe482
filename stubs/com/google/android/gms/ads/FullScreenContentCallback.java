package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads full-screen callback: told when a shown ad is dismissed.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
