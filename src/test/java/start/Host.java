package start;

import static org.robolectric.Shadows.shadowOf;

import com.squareup.picasso.PicassoProvider;
import com.torvivan.englishkidsapp.utils.content_provider.ContextInitializer;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of running the app under Robolectric: the manifest's content providers (which
 * Robolectric does not create), media info for every MediaPlayer data source, no custom tabs service
 * bound (as on a device without one), and the database stand-in's data file when none is given.
 */
public final class Host {

    private Host() {
    }

    public static void prepare() {
        Robolectric.setupContentProvider(ContextInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // ShadowMediaPlayer refuses a data source that has no media info. Every sound here lasts
        // 500 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // A value given with -D takes precedence over the default file.
        if (System.getProperty("firebase.database.file") == null) {
            // A relative path, so the tests must run from the project root.
            System.setProperty("firebase.database.file", new File("stubs/firebase-database.json").getAbsolutePath());
        }
    }
}
