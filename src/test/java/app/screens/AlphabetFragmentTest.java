/*
 * Tests the alphabet screen opened in SubTaskActivity with position 1. It checks the 26 letter
 * cells and that a tap plays the letter at once but opens Detail_Activity only after a delay. It
 * also checks that the about popup shows its text, that each popup closes with its own button, and
 * that a tap still pending when the fragment is removed opens nothing.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvivan.englishkidsapp.Detail_Activity;
import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.SubTaskActivity;

import java.util.concurrent.TimeUnit;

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
public class AlphabetFragmentTest {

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
    public void letterTapPlaysItAndOpensItsViewerAndThePopupShowsTheAboutText() throws Exception {
        SubTaskActivity activity = Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", 1))
                .setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = activity.findViewById(R.id.Englishgrid);
        assertEquals(26, grid.getAdapter().getCount());
        for (int i = 0; i < 26; i++) {
            // Each cell is built fresh from the adapter with no view to reuse, so its text is
            // checked without a layout pass; position i shows the letter 'A' + i.
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
            assertEquals(String.valueOf((char) ('A' + i)), cell.getText().toString());
        }

        grid.performItemClick(grid.getChildAt(2), 2, 2);
        PlayedAsset.assertPlaying(Analytics.AssetFolder.ALPHABETS, "C");
        // The tap itself does not start the viewer. After 400 ms of main-looper time it has been
        // started, with index 2 for C and index_point 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Detail_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("index", -1));
        assertEquals(0, viewer.getIntExtra("index_point", -1));

        activity.findViewById(R.id.btnpopup).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView text = popup.getContentView().findViewById(R.id.gettext);
        assertEquals(activity.getString(R.string.aboutenglish), text.getText().toString());
        // A second tap while the first popup is showing opens a second popup. Closing the first
        // with its own button leaves the second showing, and the second then closes with its own
        // button.
        activity.findViewById(R.id.btnpopup).performClick();
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.getbutton).performClick();
        assertFalse(popup.isShowing());
        assertTrue(second.isShowing());
        second.getContentView().findViewById(R.id.getbutton).performClick();
        assertFalse(second.isShowing());

        // a letter tapped just before the screen goes opens nothing
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // The fragment is removed from BaseFrame while the viewer for D is still waiting to open;
        // after the same 400 ms nothing has been started.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentById(R.id.BaseFrame)).commitNow();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
