package app.sysabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.analytics.Analytics;

/**
 * Test helper: tells which mp3 asset AssetPlayer's shared player is playing. Data sources set
 * from a file descriptor are named by their offset, which is distinct for every asset in the
 * packaged resources.
 */
public final class PlayedAsset {

    private PlayedAsset() {
    }

    /**
     * Call in @Before, after Host.prepare(): drops a player left by an earlier test and names
     * sources by offset.
     */
    public static void watch() {
        // Release first so a player left by an earlier test is not taken for this test's.
        AssetPlayer.release();
        // Naming each file-descriptor source by its offset lets assertPlaying match the source
        // back to its asset file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
    }

    /** Call in @After. */
    public static void reset() {
        AssetPlayer.release();
        // Restores the default naming so the transform does not leak into other tests.
        DataSource.reset();
    }

    public static void assertPlaying(Analytics.AssetFolder folder, String name) throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        ShadowMediaPlayer shadow = shadowOf(player());
        String playing = null;
        // Every clip in the folder is compared; offsets differ per asset, so at most one matches.
        for (String file : assets.list("mp3s/" + folder)) {
            long offset = assets.openFd("mp3s/" + folder + "/" + file).getStartOffset();
            if (DataSource.toDataSource("offset " + offset).equals(shadow.getDataSource())) {
                playing = file;
            }
        }
        // The folder goes into the message; a null file means no clip in the folder matched.
        assertEquals(folder + " clip", name + ".mp3", playing);
        // The source must also be started; one that is only set fails here.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
    }

    public static MediaPlayer player() {
        try {
            // The player is a private static field, read by reflection; it is null after
            // release().
            Field field = AssetPlayer.class.getDeclaredField("player");
            field.setAccessible(true);
            return (MediaPlayer) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
