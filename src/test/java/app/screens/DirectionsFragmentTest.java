/*
 * Checks that the screen SubTaskActivity shows for position 19 starts the directions clip as soon
 * as it opens, and starts it again when its first view is tapped after the clip has finished.
 * PlayedAsset.watch and reset bracket each test, so AssetPlayer starts with no player and asset
 * sources are named by their offset.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.SubTaskActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.analytics.Analytics;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class DirectionsFragmentTest {

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
    }

    @Test
    public void playsTheDirectionsAtOnceAndOnEveryTap() throws Exception {
        SubTaskActivity activity = Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", 19))
                .setup().get();
        // Drains the tasks queued during setup, so anything the screen posted to start playback
        // has run before the first check.
        ShadowLooper.idleMainLooper();
        PlayedAsset.assertPlaying(Analytics.AssetFolder.DIRECTIONS, "directions");

        // One second of main-looper time must carry the clip to PLAYBACK_COMPLETED, so the check
        // after the tap shows the clip restarting rather than still running.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(PlayedAsset.player()).getState());
        ((ViewGroup) activity.findViewById(R.id.BaseFrame)).getChildAt(0).performClick();
        PlayedAsset.assertPlaying(Analytics.AssetFolder.DIRECTIONS, "directions");
    }
}
