package start;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * The host's listing of an asset folder. Robolectric's asset manager lists every file below the
 * folder with its path ("shapes/sun.png") where Android lists the folder's own entries
 * ("shapes"); this keeps the first part of each name, as Android does.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowAssetList extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        Set<String> names = new TreeSet<>();
        // This listing gives full paths below the folder, for example "shapes/sun.png".
        for (String name : ShadowArscAssetManager10.nativeList(ptr, path)) {
            // "shapes/sun.png" and "shapes/moon.png" both give "shapes". The TreeSet keeps one of
            // each name and sorts them.
            names.add(name.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
