/*
 * Opens a remote web page, preferring a Chrome Custom Tab and falling back to a plain view intent
 * in any browser. warmUp should run first: it reads the page URL from Firebase Remote Config and
 * binds to Chrome's custom tabs service, and launch then reuses that session so the page may
 * already be prefetched. launch needs an activity in ActivityContextHolder, which is used to check
 * for Chrome and to start the fallback intent. All state is static and shared across calls.
 */
package app.sysabex;

import static app.sysabex.AppUtils.runSafely;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import lifecycle.ActivityContextHolder;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class GamezopLauncher {

  /**
   * This default address is replaced by warmUp when the remote value is non-empty. The field is
   * volatile, so a value written on one thread is seen by others.
   */
  private static volatile String url = "https://arcade.example";
  /**
   * Set to true 500 ms after a custom tab is launched, and to false when launching the tab throws.
   */
  public static boolean useFallback;

  /**
   * The session is null until the service connects and again after it disconnects. In that case
   * launch builds a tab without a session.
   */
  private static CustomTabsSession session;

  private static Uri getUrl() {
    return Uri.parse(url);
  }

  private static boolean isChromeInstalled() {
    Context context = ActivityContextHolder.getActivityContext();
    boolean isInstalled;
    try {
      // Chrome counts as installed only if its package info can be read.
      context.getPackageManager().getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
      isInstalled = true;
    } catch (PackageManager.NameNotFoundException e) {
      isInstalled = false;
    }
    return isInstalled;
  }

  private static void markFallback() {
    useFallback = true;
  }

  private static void launchFallback() {
    runSafely(GamezopLauncher::openInBrowser);
  }

  private static void openInBrowser() {
    Intent intent = new Intent(Intent.ACTION_VIEW, getUrl());
    ActivityContextHolder.getActivityContext().startActivity(intent);
    Analytics.logEvent("gamezop", "action", "Gamezop");
  }

  public static void launch(Context context) {
    if (isChromeInstalled()) {
      try {
        // try custom tabs
        CustomTabsIntent.Builder builder;
        if (session != null) {
          builder = new CustomTabsIntent.Builder(session);
        } else {
          builder = new CustomTabsIntent.Builder();
        }
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
          .setToolbarColor(Color.parseColor("#2A2A72"))
          .setSecondaryToolbarColor(Color.parseColor("#2A2A72"))
          .build());
        builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
        builder.build().launchUrl(context, getUrl());
        // A Handler built without a looper uses the calling thread's looper, so launch needs a
        // thread that has one, such as the main thread. Otherwise the exception sends control to
        // the fallback.
        Handler handler = new Handler();
        Runnable runnable = () -> markFallback();
        handler.postDelayed(runnable, 500);
        Analytics.logEvent("gamezop", "action", "Gamezop");
      } catch (Exception e) {
        // On any failure the plain browser intent is opened instead. It is wrapped in runSafely,
        // so its own failure is only logged.
        useFallback = false;
        launchFallback();
      }
    } else {
      launchFallback();
    }
  }

  public static void warmUp(Context context) {
    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    String url = config.getString("gamezop_url");
    // An empty remote value keeps the current URL.
    if (!url.isEmpty()) {
      GamezopLauncher.url = url;
    }
    String packageName = "com.android.chrome";
    // connects to the custom tabs service and asks it to prefetch the page
    CustomTabsServiceConnection callback = new CustomTabsServiceConnection() {
      @Override
      public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // warmup preloads the browser, and mayLaunchUrl hints the URL that is current when the
        // service connects.
        client.warmup(0L);
        session = client.newSession(null);
        if (session != null) {
          session.mayLaunchUrl(getUrl(), null, null);
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        session = null;
      }
    };
    // Binds to Chrome's custom tabs service, the browser that launch opens the tab in.
    CustomTabsClient.bindCustomTabsService(context, packageName, callback);
  }
}
