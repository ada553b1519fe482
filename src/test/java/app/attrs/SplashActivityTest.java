/*
 * Robolectric tests for the splash screen: the storage permission request and the two buttons that
 * lead on to MainActivity, the grid of other apps with its cached JSON in shared preferences, the
 * games card that may replace that grid, the back button, and launches from a topic notification.
 * Each test builds the activity through launch(), which also drains the main looper, and then
 * reads the views and the cache the activity left behind. Some tests set system properties for the
 * remote flag and for the database file, and tearDown clears them.
 */
package app.attrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.MainActivity;
import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.utils.push_service.FirebaseBroadcastReceiver;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A cached list with one entry, so a grid of one item shows that the cache was read; a fresh
     * fetch gives four.
     */
    private static final String CACHED_ONE = "[{\"title\":\"Cached\",\"image\":\"\",\"url\":\"https://cached.example\"}]";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.prepare();
        // permissionGranted is a static field of SplashActivity, so it is set back to false before
        // each test; otherwise a grant recorded by an earlier test would let the buttons open the
        // home screen.
        ReflectionHelpers.setStaticField(SplashActivity.class, "permissionGranted", false);
    }

    @After
    public void tearDown() {
        // Cleared after each test so a flag or a database file set by one test does not change the
        // next.
        System.clearProperty("firebase.remoteconfig.show_gamezop_cards");
        System.clearProperty("firebase.database.file");
    }

    private SplashActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the work posted during startup, so the grid and the cache are settled before any
        // assertion.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    private SplashActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    private SharedPreferences prefs() {
        // The cache store: other_apps holds the JSON list and saved_time holds the epoch
        // milliseconds of the last save.
        return app.getSharedPreferences("other_apps_data", Context.MODE_PRIVATE);
    }

    private RecyclerView grid(SplashActivity splash) {
        return splash.findViewById(R.id.crossPromoRecyclerView);
    }

    @Test
    public void withoutPermissionPlayAndNewViewAskAgain() {
        SplashActivity splash = launch();
        // When the permission is not held at launch, the activity asks for write access to
        // external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        splash.onRequestPermissionsResult(909, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertAsksAgain(splash, R.id.ply);
        assertAsksAgain(splash, R.id.newView);

        // An empty result, as Android gives when the request is cancelled, is treated like a
        // denial.
        splash.onRequestPermissionsResult(909, new String[0], new int[0]);
        assertAsksAgain(splash, R.id.ply);
    }

    private static void assertAsksAgain(SplashActivity splash, int button) {
        // Clearing the shadow's last request makes the assertion below see a request made by this
        // click, not the one made at launch.
        ReflectionHelpers.setField(shadowOf(splash), "lastRequestedPermission", null);
        splash.findViewById(button).performClick();
        assertEquals(909, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Drains every started intent; each one must have no explicit component, so neither
        // MainActivity nor any other screen of the app was opened.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void grantedNewViewOpensHome() {
        SplashActivity splash = launch();
        splash.onRequestPermissionsResult(909, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After a grant through the callback, the newView button starts MainActivity and finishes
        // the splash screen.
        splash.findViewById(R.id.newView).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionHeldAtLaunchLetsPlayOpenHome() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        // A permission already held means no request is made at launch, and the play button opens
        // MainActivity directly.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        splash.findViewById(R.id.ply).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLaunchFetchesOtherAppsAndATapOpensOne() {
        // An empty cache forces a fetch. The four entries come from the test database, and the
        // saved JSON together with a timestamp from the last minute show that the result was
        // cached.
        prefs().edit().clear().commit();
        SplashActivity splash = launch();
        RecyclerView rv = grid(splash);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.gamezopCardView).getVisibility());
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(prefs().getString("other_apps", "").contains("Kids Numbers"));
        assertTrue(System.currentTimeMillis() - prefs().getLong("saved_time", 0) < 60_000);

        // A RecyclerView creates its child views only during layout, so it is measured and laid
        // out at 800 by 600 before getChildAt(1) can return the second cell.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 600);
        View cell = rv.getChildAt(1);
        assertEquals("Kids Numbers", ((TextView) cell.findViewById(R.id.textView)).getText().toString());
        // Tapping the second cell starts an ACTION_VIEW intent for that entry's store URL.
        cell.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.kidsnumbers"), open.getData());
    }

    @Test
    public void cacheLastsAWeek() {
        // Six days old is inside the cache window: the one cached entry is shown and saved_time is
        // unchanged, so no fetch happened. At eight days the cache is stale and the four fetched
        // entries replace it. A current timestamp with an empty JSON string also triggers a fetch.
        long sixDays = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6);
        prefs().edit().putLong("saved_time", sixDays).putString("other_apps", CACHED_ONE).commit();
        RecyclerView rv = grid(launch());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(sixDays, prefs().getLong("saved_time", 0));

        prefs().edit().putLong("saved_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).commit();
        assertEquals(4, grid(launch()).getAdapter().getItemCount());
        assertFalse(prefs().getString("other_apps", "").contains("Cached"));

        prefs().edit().putLong("saved_time", System.currentTimeMillis()).putString("other_apps", "").commit();
        assertEquals(4, grid(launch()).getAdapter().getItemCount());
    }

    @Test
    public void failedFetchCachesNothing() {
        prefs().edit().clear().commit();
        // A database file that does not exist makes the fetch fail. The grid stays visible with no
        // adapter, and saved_time stays 0.
        System.setProperty("firebase.database.file", "missing.json");
        RecyclerView rv = grid(launch());
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertNull(rv.getAdapter());
        assertEquals(0, prefs().getLong("saved_time", 0));
    }

    @Test
    public void gamezopCardShowsOnAboutHalfTheLaunchesWhenAllowed() {
        // With the flag on, each launch either hides the grid to show the games card, labelled
        // Play Games, or keeps the grid, labelled Games. Twenty launches must give both outcomes.
        // If each outcome were an even chance, all twenty launches would come out alike about
        // twice in a million runs.
        System.setProperty("firebase.remoteconfig.show_gamezop_cards", "true");
        int cards = 0;
        for (int i = 0; i < 20; i++) {
            SplashActivity splash = launch();
            boolean card = grid(splash).getVisibility() == View.GONE;
            TextView label = splash.findViewById(R.id.textPlaceholder);
            assertEquals(card ? "Play Games" : "Games", label.getText().toString());
            cards += card ? 1 : 0;
        }
        assertTrue(cards > 0 && cards < 20);
    }

    @Test
    public void backLeavesTheApp() {
        SplashActivity splash = launch();
        // Back finishes the splash screen instead of staying on it.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void topicLaunchIsPassedToTheReceiver() {
        // Only the EnglishKidsApp topic is forwarded. A launch from another topic sends no
        // broadcast, while this one sends an explicit broadcast to FirebaseBroadcastReceiver.
        // Idling the looper delivers it, and the receiver's analytics log line shows that it ran.
        launch(new Intent(Intent.ACTION_MAIN).putExtra("from", "/topics/Other"));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        launch(new Intent(Intent.ACTION_MAIN).putExtra("from", "/topics/EnglishKidsApp"));
        assertEquals(FirebaseBroadcastReceiver.class.getName(),
                shadowOf(app).getBroadcastIntents().get(0).getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.startsWith("notification: action=opened")));
    }
}
