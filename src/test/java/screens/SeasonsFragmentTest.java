/*
 * Opens SubTaskActivity at position 16 and checks that it shows the Seasons category: its title,
 * five grid cells named in order with a picture each, and that tapping a cell plays that season's
 * asset. setUp calls PlayedAsset.watch before any activity is built and tearDown calls
 * PlayedAsset.reset, so what one test records does not reach the next.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.SubTaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.Analytics;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class SeasonsFragmentTest {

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
    public void showsTheFiveSeasonsAndPlaysTheTappedOne() throws Exception {
        SubTaskActivity activity = Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", 16))
                .setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Seasons", ((TextView) activity.findViewById(R.id.category_title)).getText().toString());
        GridView grid = activity.findViewById(R.id.category_grid);
        String[] seasons = {"Summer", "Monsoon", "Autumn", "Winter", "Spring"};
        // The category holds exactly the five seasons listed above.
        assertEquals(5, grid.getCount());
        for (int i = 0; i < 5; i++) {
            // Builds each cell through the adapter with no recycled view, so all five are checked
            // whether or not the grid has laid them out as children.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(seasons[i], ((TextView) cell.findViewById(R.id.category_name)).getText().toString());
            assertNotNull(((ImageView) cell.findViewById(R.id.category_picture)).getDrawable());
        }

        // Position 2 is "Autumn" in the list above, which is the asset the test expects to be
        // playing.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
        PlayedAsset.assertPlaying(Analytics.AssetFolder.SEASONS, "Autumn");
    }
}
