/*
 * Checks two recycler-view screens. Squares and cubes must list 1 to 30 with each square and cube,
 * and unit conversion must list twelve fixed rows. Tapping a row, and for units also the row's
 * play button, must play that row's clip from its folder. Each row is scrolled into view before it
 * is read, because a recycler view binds holders only near the visible range.
 */
package com.torvivan.englishkidsapp.new_activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.Analytics;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class NumberListsTest {

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
    }

    /**
     * Scrolling and then draining the looper lets the list lay out and bind the target row.
     * Without it, findViewHolderForAdapterPosition can return null for an off-screen position.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return row.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Pads values below 10 to two digits: 7 gives "07", while 27 and 27000 stay as they are.
     */
    private static String padded(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    @Test
    public void squaresAndCubesListsOneToThirtyAndPlaysTheTappedNumber() throws Exception {
        Activity activity = Robolectric.buildActivity(SquaresAndCubes.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(30, list.getAdapter().getItemCount());
        for (int n = 1; n <= 30; n++) {
            View row = row(activity, n - 1);
            // For n = 4 the row must read "04", "16" and "64", and for n = 30 it must read "30",
            // "900" and "27000".
            assertEquals(padded(n), text(row, R.id.number_item));
            assertEquals(padded(n * n), text(row, R.id.number_square));
            assertEquals(padded(n * n * n), text(row, R.id.number_cubes));
            row.performClick();
            // The clip name is the unpadded number, so row "04" plays clip "4".
            PlayedAsset.assertPlaying(Analytics.AssetFolder.SQUARES_CUBES, String.valueOf(n));
        }
    }

    @Test
    public void unitConversionListsTwelveRowsAndPlaysTheTappedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(BasicUnitConversion.class).setup().get();
        assertEquals("Unit of Measurements", activity.<TextView>findViewById(R.id.t).getText().toString());
        // The parent holder view must be hidden on this screen.
        assertEquals(View.GONE, activity.findViewById(R.id.parent_holder).getVisibility());
        String[] units = {"1Km = 1000m", "1m = 100cm", "1cm = 10mm", "1 inch = 2.54cm",
                "1 foot = 30.48cm or 0.3048 meter", "1 yard = 0.914 meter", "1 mile = 1.609Km",
                "1 ounce = 28.350 grams", "1 pound = 454 grams or 0.454kg", "1 fluid ounce = 29.574ml",
                "1 quart = 0.946 liter", "1 gallon = 3.785 litres"};
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(units.length, list.getAdapter().getItemCount());
        for (int i = 0; i < units.length; i++) {
            View row = row(activity, i);
            assertEquals(units[i], text(row, R.id.title));
            row.performClick();
            PlayedAsset.assertPlaying(Analytics.AssetFolder.UNIT_OF_MEASUREMENT, units[i]);
            // Pausing the player first means the second check depends on the play button starting
            // playback again.
            PlayedAsset.player().pause();
            row.findViewById(R.id.play_buom).performClick();
            PlayedAsset.assertPlaying(Analytics.AssetFolder.UNIT_OF_MEASUREMENT, units[i]);
        }
    }
}
