/*
 * Checks that AssetPlayer keeps one shared MediaPlayer, which PlayedAsset.player reads by
 * reflection, and reuses it when a new clip starts. release ends the player and clears the field.
 * setUp also sets ActivityContextHolder's current activity to an empty weak reference, so no
 * activity from an earlier test is held.
 */
package app.sysabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import app.analytics.Analytics.AssetFolder;
import lifecycle.ActivityContextHolder;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class AssetPlayerTest {

    @Before
    public void setUp() {
        Host.prepare();
        ReflectionHelpers.setStaticField(ActivityContextHolder.class, "current", new WeakReference<Activity>(null));
        PlayedAsset.watch();
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
    }

    @Test
    public void playCutsOffTheSoundStillPlaying() throws Exception {
        AssetPlayer.play(AssetFolder.ALPHABETS, "A");
        PlayedAsset.assertPlaying(AssetFolder.ALPHABETS, "A");
        // The first player is kept to prove that the second play reuses the same object instead of
        // building a new one.
        MediaPlayer first = PlayedAsset.player();

        AssetPlayer.play(AssetFolder.DAYS, "Monday");
        PlayedAsset.assertPlaying(AssetFolder.DAYS, "Monday");
        assertSame(first, PlayedAsset.player());
    }

    @Test
    public void releaseFreesThePlayerAndTheNextPlayRebuildsIt() throws Exception {
        AssetPlayer.play(AssetFolder.ALPHABETS, "B");
        MediaPlayer released = PlayedAsset.player();
        AssetPlayer.release();
        assertNull(PlayedAsset.player());
        // END is the state Robolectric's shadow MediaPlayer reaches once release has been called
        // on it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());

        AssetPlayer.play(AssetFolder.ALPHABETS, "C");
        assertNotNull(PlayedAsset.player());
        // After release, play must build a fresh player rather than reuse the ended one.
        assertNotSame(released, PlayedAsset.player());
        PlayedAsset.assertPlaying(AssetFolder.ALPHABETS, "C");
    }
}
