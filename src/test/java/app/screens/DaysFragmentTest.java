/*
 * Tests the days screen opened in SubTaskActivity with position 4. Its list holds the seven days
 * from Sunday to Saturday in order, and tapping a row plays that day's name from the DAYS folder.
 */
package app.screens;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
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
public class DaysFragmentTest {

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
    public void listsSevenDaysAndPlaysTheTappedOne() throws Exception {
        SubTaskActivity activity = Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", 4))
                .setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.DaysList);

        String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        assertEquals(7, list.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            // Rows are taken from the adapter with no view to reuse, so every label is read
            // without laying out the list.
            TextView label = list.getAdapter().getView(i, null, list).findViewById(R.id.Imagetext);
            assertEquals(days[i], label.getText().toString());
        }

        // Row 2 is the third day, Tuesday, counting from Sunday at 0.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        PlayedAsset.assertPlaying(Analytics.AssetFolder.DAYS, "Tuesday");
    }
}
