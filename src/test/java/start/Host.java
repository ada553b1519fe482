package start;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of running the app under Robolectric: media info for every MediaPlayer data
 * source, no custom tabs service bound (as on a device without one), and the database stand-in's
 * data file.
 */
public final class Host {

    private Host() {
    }

    public static void prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        System.setProperty("firebase.database.file", new File("stubs/firebase-database.json").getAbsolutePath());
    }
}
