/*
 * For twelve category positions of SubTaskActivity, checks that the grid shows one named, pictured
 * cell for each mp3 in the matching asset folder. It then taps a cell on the last screen and
 * expects the clip for that cell's name to play. positions and folders are parallel arrays. The
 * names in each grid must equal the clip file names without .mp3, so a clip without a cell, or a
 * cell without a clip, fails the test.
 */
package categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.SubTaskActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.Analytics.AssetFolder;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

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
    public void eachCategoryShowsItsFolderAndATapPlaysTheName() throws Exception {
        // Index p in positions is the SubTaskActivity position whose grid shows the folder at
        // index p in folders, so both arrays must stay in step.
        int[] positions = {5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 17, 18};
        AssetFolder[] folders = {AssetFolder.FRUITS_VEGETABLES, AssetFolder.FOOD, AssetFolder.CLOTHES,
                AssetFolder.FLOWER, AssetFolder.VEHICLES, AssetFolder.BIRDS, AssetFolder.ANIMALS, AssetFolder.SHAPES,
                AssetFolder.OCCUPATIONS, AssetFolder.COMPUTER, AssetFolder.SCHOOL_STATIONARY, AssetFolder.BODY_PARTS};
        // Declared outside the loop so the last grid, BODY_PARTS at position 18, is still at hand
        // for the tap at the end.
        GridView grid = null;
        for (int p = 0; p < positions.length; p++) {
            SubTaskActivity activity = Robolectric.buildActivity(SubTaskActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class)
                            .putExtra("position", positions[p])).setup().get();
            ShadowLooper.idleMainLooper();
            grid = activity.findViewById(R.id.category_grid);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < grid.getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                shown.add(((TextView) cell.findViewById(R.id.category_name)).getText().toString());
                // The message names the folder and the cell index, so a missing picture points at
                // its cell.
                assertNotNull(folders[p] + " " + i, ((ImageView) cell.findViewById(R.id.category_picture)).getDrawable());
            }
            List<String> clips = new ArrayList<>();
            for (String file : activity.getAssets().list("mp3s/" + folders[p])) {
                // Strips the four-character ending: a file apple.mp3 becomes apple.
                clips.add(file.substring(0, file.length() - ".mp3".length()));
            }
            // Both lists are sorted because grid order need not match asset listing order; only
            // the sets of names are compared.
            Collections.sort(shown);
            Collections.sort(clips);
            assertEquals(folders[p].toString(), clips, shown);
        }

        // The expected clip is named by the grid's own item at position 1, so the check holds
        // whichever body part comes second.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        PlayedAsset.assertPlaying(AssetFolder.BODY_PARTS, (String) grid.getItemAtPosition(1));
    }
}
