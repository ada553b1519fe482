/*
 * Reads painting pictures from the app's assets, where painting_items holds one folder per item.
 * Listing returns the entry names at a path, or an empty list when the path cannot be read.
 * decodeAsset turns a single asset file into a Bitmap, and loadPaintingImage combines both steps
 * to show one image per item.
 */
package app.sysabex;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaintingAssets {

    public static List<String> listPaintingItems(Context context) {
        return listAssets(context, "painting_items");
    }

    public static List<String> listPaintingFolder(Context context, String itemName) {
        return listAssets(context, "painting_items/" + itemName);
    }

    private static List<String> listAssets(Context context, String path) {
        try {
            AssetManager am = getAssetManager(context);
            String[] images = am.list(path);
            // The returned list has a fixed size and wraps the array returned by list, so callers
            // cannot add to it or remove from it.
            return Arrays.asList(images);
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private static AssetManager getAssetManager(Context context) {
        return context.getAssets();
    }

    /**
     * Loads the first entry that listing returns in the item's folder. The folder must be
     * non-empty, or get(0) throws.
     */
    public static Bitmap loadPaintingImage(Context context, String item) {
        List<String> assets = listAssets(context, "painting_items/"+item);
        String asset = assets.get(0);
        return decodeAsset(context, "painting_items/" + item + "/" + asset);
    }

    public static Bitmap decodeAsset(Context context, String name) {
        Bitmap bitmap = null;
        try {
            AssetManager am = getAssetManager(context);
            // Returns null if the asset cannot be opened. The stream is closed once decoded.
            try (InputStream in = am.open(name)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
        }
        return bitmap;
    }
}
