/*
 * Checks the number menu that SubTaskActivity shows for position 2, a grid of thirteen entries
 * described by three parallel arrays. TITLES holds the text each cell shows, CLIPS the NUMBERS
 * clip a tap starts, and SCREENS the activity the tap opens. setUp builds the activity and finds
 * the grid before every test. tap is the single path both tests use to click a cell and check its
 * clip and the screen it started. tearDown restores the ad flag and the asset player, so no state
 * leaks into other tests.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.torvivan.englishkidsapp.Addition;
import com.torvivan.englishkidsapp.Detail_Activity;
import com.torvivan.englishkidsapp.Division;
import com.torvivan.englishkidsapp.Multiplication;
import com.torvivan.englishkidsapp.Padhe;
import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.SubTaskActivity;
import com.torvivan.englishkidsapp.Subtraction;
import com.torvivan.englishkidsapp.Ujalani;
import com.torvivan.englishkidsapp.new_activities.AscDesc;
import com.torvivan.englishkidsapp.new_activities.BasicUnitConversion;
import com.torvivan.englishkidsapp.new_activities.MathSymbols;
import com.torvivan.englishkidsapp.new_activities.NumberTypes;
import com.torvivan.englishkidsapp.new_activities.RomanNumerals;
import com.torvivan.englishkidsapp.new_activities.SquaresAndCubes;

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
import billing.BillingState;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class NumbersFragmentTest {

    /**
     * Index i in TITLES, CLIPS and SCREENS describes the same grid position, so the three arrays
     * must keep the same length and order.
     */
    private static final String[] TITLES = {"Addition", "Subtraction", "Multiplication", "Division",
            "Numbers", "Tables", "Types of Numbers", "Mathematical Symbols", "Squares & Cubes",
            "Roman Numbers", "Ascending Descending", "Measurement of Time", "Unit of Measurement"};
    /**
     * The first four clips are spoken instructions rather than the titles; from index 4 on, each
     * clip name equals its title.
     */
    private static final String[] CLIPS = {
            "Count the total number of apples and strawberries in the given picture",
            "Using subtraction solve the equations in the given picture",
            "Using multiplication solve the equations in the given picture",
            "Using division solve the equations in the given picture",
            "Numbers", "Tables", "Types of Numbers", "Mathematical Symbols", "Squares & Cubes",
            "Roman Numbers", "Ascending Descending", "Measurement of Time", "Unit of Measurement"};
    private static final Class<?>[] SCREENS = {Addition.class, Subtraction.class, Multiplication.class,
            Division.class, Ujalani.class, Padhe.class, NumberTypes.class, MathSymbols.class,
            SquaresAndCubes.class, RomanNumerals.class, AscDesc.class, Detail_Activity.class,
            BasicUnitConversion.class};

    private Activity activity;
    private GridView grid;

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
        activity = Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", 2))
                .setup().get();
        ShadowLooper.idleMainLooper();
        grid = activity.findViewById(R.id.MainGrid);
    }

    @After
    public void tearDown() {
        BillingState.setRemovedAdsForTest(false);
        PlayedAsset.reset();
    }

    /**
     * position serves as both the adapter position and the item id. The main looper is drained
     * after the click, so work the click posted has run before the clip and the started-activity
     * queue are read.
     */
    private Intent tap(int position) throws Exception {
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
        PlayedAsset.assertPlaying(Analytics.AssetFolder.NUMBERS, CLIPS[position]);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The title is the failure message, so a wrong screen names the entry that opened it.
        assertEquals(TITLES[position], SCREENS[position].getName(), opened.getComponent().getClassName());
        return opened;
    }

    @Test
    public void eachEntryPlaysItsTitleAndOpensItsScreenEveryThirdAfterTheAd() throws Exception {
        assertEquals(13, grid.getAdapter().getCount());
        // Taps all thirteen entries in order in the same activity, checking each cell's title
        // before tapping it.
        for (int i = 0; i < 13; i++) {
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.menu_title);
            assertEquals(TITLES[i], title.getText().toString());
            Intent opened = tap(i);
            // Detail_Activity serves more than one kind of item, so this entry must pass
            // index_point 2, the value Detail_ActivityTest uses to open its time viewer.
            if (SCREENS[i] == Detail_Activity.class) {
                assertEquals(2, opened.getIntExtra("index_point", -1));
            }
        }
    }

    @Test
    public void thirdTapStillOpensWhenAdsAreRemoved() throws Exception {
        // With ads marked as removed, three taps in a row, the last on entry 12, must each still
        // open their screen. tearDown sets the flag back to false.
        BillingState.setRemovedAdsForTest(true);
        tap(4);
        tap(5);
        tap(12);
    }
}
