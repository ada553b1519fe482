/*
 * Checks small helpers against the Robolectric application and its packaged assets. Results are
 * read from views, from the log under tag KidsApp, from the emulated external storage and from the
 * assets folder. BillingState's test flag is the only shared state the tests touch, and tearDown
 * sets it back to false so other tests see ads as not removed.
 */
package app.sysabex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.torvivan.englishkidsapp.R;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import billing.BillingState;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        BillingState.setRemovedAdsForTest(false);
    }

    @Test
    public void adsStayUnlessTheRemovalIsBought() {
        assertFalse(AppUtils.isAdsRemoved());
        BillingState.setRemovedAdsForTest(true);
        assertTrue(AppUtils.isAdsRemoved());
        // The log is searched after the second call, the one made with the flag set, so the
        // message belongs to the removed path.
        assertTrue(ShadowLog.getLogsForTag("KidsApp").stream()
                .anyMatch(log -> log.msg.startsWith("Ads are Removed by User with IAP, Caller: ")));
    }

    @Test
    public void disposeBannerAdsEmptiesTheHolder() {
        FrameLayout screen = new FrameLayout(context);
        FrameLayout holder = new FrameLayout(context);
        // disposeBannerAds looks up the holder by the id banner_holder inside the root it is
        // given, so the holder must carry that id.
        holder.setId(R.id.banner_holder);
        screen.addView(holder);
        // The holder gets one AdView and one plain View; both must be gone afterwards.
        holder.addView(new AdView(context));
        holder.addView(new View(context));

        AppUtils.disposeBannerAds(screen);
        assertEquals(0, holder.getChildCount());
        // A second call on an already empty holder must not fail and leaves the holder empty.
        AppUtils.disposeBannerAds(screen);
        assertEquals(0, holder.getChildCount());
    }

    @Test
    public void backgroundsAreTopLeftToBottomRightGradients() {
        View view = new View(context);
        AppUtils.applyDefaultBackground(view);
        GradientDrawable background = (GradientDrawable) view.getBackground();
        assertEquals(GradientDrawable.Orientation.TL_BR, background.getOrientation());
        assertArrayEquals(new int[]{Color.parseColor("#aff1da"), Color.parseColor("#f9ea8f")}, background.getColors());

        // Three colours are passed here, against the default's two, and the drawable must hold
        // exactly the three given.
        AppUtils.applyGradientBackground(view, Color.RED, Color.GREEN, Color.BLUE);
        assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, ((GradientDrawable) view.getBackground()).getColors());
    }

    @Test
    public void capitalizeAndRunSafely() {
        assertEquals("Shapes", AppUtils.capitalize("shapes"));
        // A one-letter input comes back as just its upper-case letter.
        assertEquals("X", AppUtils.capitalize("x"));

        // runSafely must catch the exception instead of letting it reach the test, and log
        // "TryCatch Error: " followed by the exception's message.
        AppUtils.runSafely(() -> {
            throw new IllegalStateException("no image");
        });
        assertTrue(ShadowLog.getLogsForTag("KidsApp").stream()
                .anyMatch(log -> log.msg.equals("TryCatch Error: no image")));
    }

    @Test
    public void directoryListerListsAStorageFolder() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "lister");
        // The lister's path is relative to the external storage directory. It returns null while
        // the folder is missing and also while the folder exists but is empty.
        assertNull(new DirectoryLister("/lister/").listFiles());
        assertTrue(folder.mkdirs());
        assertNull(new DirectoryLister("/lister/").listFiles());

        File saved = new File(folder, "painting1.png");
        assertTrue(saved.createNewFile());
        assertArrayEquals(new File[]{saved}, new DirectoryLister("/lister/").listFiles());
        // A path that names a file rather than a folder also yields null.
        assertNull(new DirectoryLister("/lister/painting1.png").listFiles());
    }

    @Test
    public void paintingAssetsListAndDecode() {
        // These lists come from the test build's packaged assets. painting_items holds the folders
        // shapes and things, and things holds three images listed in name order. A missing folder
        // gives an empty list, not null.
        assertEquals(Arrays.asList("shapes", "things"), PaintingAssets.listPaintingItems(context));
        assertEquals(Arrays.asList("apple.png", "fish.png", "house.png"), PaintingAssets.listPaintingFolder(context, "things"));
        assertTrue(PaintingAssets.listPaintingFolder(context, "missing").isEmpty());

        // loadPaintingImage is given the folder name alone and must still return an image with
        // positive size.
        Bitmap first = PaintingAssets.loadPaintingImage(context, "shapes");
        assertTrue(first.getWidth() > 0 && first.getHeight() > 0);
        assertTrue(PaintingAssets.decodeAsset(context, "painting_items/things/fish.png").getWidth() > 0);
        // decodeAsset returns null for an asset that does not exist instead of throwing.
        assertNull(PaintingAssets.decodeAsset(context, "painting_items/things/none.png"));
    }
}
