package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.sysabex.AppUtils;
import lifecycle.ActivityContextHolder;

/**
 * The one interstitial ad: loaded on demand, shown over the activity in front, loaded again after
 * it closes. No ad is ready once the user has bought ad removal.
 */
public final class InterstitialAds {

    private static final String AD_UNIT_ID = "interstitial";

    /** The loaded ad waiting to be shown, or null. */
    private static InterstitialAd ad;

    private InterstitialAds() {
    }

    /**
     * Whether an ad can be shown now. Loads one when none is waiting.
     */
    public static boolean isReady() {
        if (AppUtils.isAdsRemoved()) {
            return false;
        }
        if (ad == null) {
            // Loading completes later in the callback, so a call that finds no ad still returns
            // false.
            load();
        }
        return ad != null;
    }

    /**
     * Shows the ad; afterClose runs when it closes, or at once when no ad can be shown.
     */
    public static void show(Runnable afterClose) {
        Context context = ActivityContextHolder.getActivityContext();
        InterstitialAd shown = ad;
        // With no activity in front there is nothing to show over, but the caller's follow-up
        // still runs.
        if (shown == null || !(context instanceof Activity)) {
            afterClose.run();
            return;
        }
        // Cleared before showing, so a second show while this ad is open runs afterClose at once.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                load();
                afterClose.run();
            }
        });
        shown.show((Activity) context);
    }

    private static void load() {
        Context context = ActivityContextHolder.getActivityContext();
        // With no activity, no load starts and ad stays null, so isReady keeps returning false.
        if (context == null) {
            return;
        }
        InterstitialAd.load(context, AD_UNIT_ID, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                // Only a successful load sets ad; after a failed one it stays null and the next
                // isReady tries again.
                ad = loaded;
            }
        });
    }
}
