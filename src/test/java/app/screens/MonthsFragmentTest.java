/*
 * Checks the months list that SubTaskActivity shows for position 3. The list must have twelve
 * rows, each showing a month name and a day-count line, and tapping a row must start that month's
 * clip from the MONTHS asset folder.
 */
package app.screens;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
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
public class MonthsFragmentTest {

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
    public void listsTwelveMonthsWithTheirDaysAndPlaysTheTappedOne() throws Exception {
        SubTaskActivity activity = Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", 3))
                .setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();

        String[] months = {"January", "February", "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December"};
        // Each expected day text is later prefixed with Total Days. February's entry holds a line
        // break and the leap-year note, so the full text is compared rather than only the number.
        String[] days = {"31.", "28\n(29 in a Leap Year.)", "31.", "30.", "31.", "30.", "31.", "31.",
                "30.", "31.", "30.", "31."};
        assertEquals(12, adapter.getCount());
        for (int i = 0; i < 12; i++) {
            // Each row is inflated straight from the adapter with no recycled view, so the
            // adapter's binding is checked whatever rows the ListView has laid out.
            View row = adapter.getView(i, null, list);
            assertEquals(months[i], ((TextView) row.findViewById(R.id.text)).getText().toString());
            // The month name is the failure message, so a failure names the row that differs.
            assertEquals(months[i], "Total Days " + days[i],
                    ((TextView) row.findViewById(R.id.month_days)).getText().toString());
        }

        // Row 1 is February in the order checked above.
        list.performItemClick(list.getChildAt(1), 1, adapter.getItemId(1));
        PlayedAsset.assertPlaying(Analytics.AssetFolder.MONTHS, "February");
    }
}
