/*
 * Checks how GamezopLauncher opens the address held in the system property
 * firebase.remoteconfig.gamezop_url. With the package from installChrome present and an activity
 * to launch from, it starts a custom tab. Otherwise it starts a plain VIEW intent without the
 * session extra. GamezopLauncher.useFallback is a static flag shared across tests, so setUp clears
 * it. Launches are made from SplashActivity, and launchSplash throws away the intent the splash
 * itself starts.
 */
package app.sysabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.torvivan.englishkidsapp.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.attrs.SplashActivity;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class GamezopLauncherTest {

    /**
     * The address only has to come back unchanged, since the tests compare it with the data of the
     * started intent.
     */
    private static final Uri ARCADE = Uri.parse("https://games.example/kids");
    /**
     * The extra that marks a custom-tabs launch; its absence shows a plain browser launch.
     */
    private static final String SESSION = "android.support.customtabs.extra.SESSION";

    private SplashActivity splash;

    @Before
    public void setUp() {
        Host.prepare();
        System.setProperty("firebase.remoteconfig.gamezop_url", ARCADE.toString());
        GamezopLauncher.useFallback = false;
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.remoteconfig.gamezop_url");
        System.clearProperty("firebase.remoteconfig.show_gamezop_cards");
    }

    private void launchSplash() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Discards the splash's own started intent, so the next getNextStartedActivity returns the
        // launch under test.
        shadowOf(splash).getNextStartedActivity();
    }

    private void installChrome() {
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Registers the package with the shadow package manager, so the launcher sees it as
        // installed.
        shadowOf(splash.getPackageManager()).installPackage(chrome);
    }

    @Test
    public void splashCardOpensTheArcadeInACustomTab() {
        System.setProperty("firebase.remoteconfig.show_gamezop_cards", "true");
        // The splash is rebuilt, at most twenty times, until crossPromoRecyclerView is GONE, and
        // only then is gamezopCardView clicked. If the limit runs out, the click happens on the
        // last splash built.
        for (int i = 0; i < 20 && (splash == null || splash.findViewById(R.id.crossPromoRecyclerView).getVisibility() != View.GONE); i++) {
            launchSplash();
        }
        installChrome();
        splash.findViewById(R.id.gamezopCardView).performClick();

        Intent tab = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(ARCADE, tab.getData());
        assertTrue(tab.hasExtra(SESSION));
        assertFalse(GamezopLauncher.useFallback);
        // useFallback stays false when the tab starts and turns true only after half a second of
        // main-looper time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(GamezopLauncher.useFallback);
    }

    @Test
    public void withoutChromeAnyBrowserOpensIt() {
        launchSplash();
        // No package is installed in this test, so the launch must be a plain VIEW intent carrying
        // the same address.
        GamezopLauncher.launch(splash);
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(ARCADE, browser.getData());
        assertFalse(browser.hasExtra(SESSION));
    }

    @Test
    public void failedCustomTabFallsBackToTheBrowser() {
        launchSplash();
        installChrome();
        // Launching from the application context rather than the activity must give the plain
        // browser intent even with the package installed, and useFallback is left false.
        GamezopLauncher.launch(splash.getApplicationContext());
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(ARCADE, browser.getData());
        assertFalse(browser.hasExtra(SESSION));
        assertFalse(GamezopLauncher.useFallback);
    }
}
