/*
 * Static helpers shared across the app: gradient backgrounds for views, ways to run a Runnable (on
 * a new thread, directly, or with exceptions logged instead of thrown), releasing media players,
 * debug logging under one tag, disposing banner ads and checking whether ads were removed by
 * purchase. The class holds no state, so each call stands alone.
 */
package app.sysabex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.torvivan.englishkidsapp.R;

import app.analytics.Analytics;
import billing.BillingState;

public class AppUtils {

    public static void doNothing(Runnable runnable) {
    }

    /**
     * Runs the runnable on a new background thread and returns at once.
     */
    public static void execute(Runnable runnable) {
        new Thread(runnable).start();
    }


    /**
     * Paints a fixed two-colour gradient from top-left to bottom-right and replaces any earlier
     * background of the view.
     */
    public static void applyDefaultBackground(View topView) {
        int[] colors = {
                Color.parseColor("#aff1da"),
                Color.parseColor("#f9ea8f"),
        };
        topView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors));
    }

    public static void applyGradientBackground(View topView, int... colors) {
        topView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors));
    }

    /**
     * Any Exception from the runnable is caught and only its message is logged, so the caller
     * carries on. Errors are not caught and still propagate.
     */
    public static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            logDebug("TryCatch Error: " + e.getMessage());
        }
    }

    /**
     * Releases each player given; a null one (never created) is skipped.
     */
    public static void releaseAll(MediaPlayer... players) {
        for (MediaPlayer player : players) {
            if (player != null) {
                player.release();
            }
        }
    }

    public static void runDirect(Runnable runnable) {
        runnable.run();
    }

    public static void logDebug(Object o) {
        Log.d("KidsApp", o.toString());
    }

    /**
     * Only the first character is upper-cased and the rest is kept as is, so "apple" gives
     * "Apple". The string must be non-empty, since charAt(0) is read first.
     */
    public static String capitalize(String str) {
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    /**
     * The view must contain a ViewGroup with id banner_holder. Only the first child is checked for
     * an AdView to destroy, but every child is removed whenever a first child exists.
     */
    public static void disposeBannerAds(View galleryView) {
        ViewGroup bannerHolder = galleryView.findViewById(R.id.banner_holder);
        if (bannerHolder.getChildAt(0) != null) {
            View bannerContainer = bannerHolder.getChildAt(0);
            if (bannerContainer instanceof AdView) {
                logDebug("disposeAdsInAView#disposed");
                ((AdView) bannerContainer).destroy();
            }
            bannerHolder.removeAllViews();
        }
    }

    public static void logAdsInitialised(Context context) {
        logDebug(String.format("Ads: %s Ads SDK Initialised successfully", "AdsInitializer"));
        Analytics.logContextEvent(context,
                "ads_initializer", "network_name", "AdsInitializer");
    }

    public static boolean isAdsRemoved() {
        boolean result = BillingState.hasRemovedAds();
        if (result) {
            // The stack is walked only when ads are removed, so the common path skips this cost.
            String caller = Thread.currentThread().getStackTrace()[3].getClassName();
            logDebug("Ads are Removed by User with IAP, Caller: " + caller);
        }
        return result;
    }
}
