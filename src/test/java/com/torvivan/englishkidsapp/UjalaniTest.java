/*
 * Checks the numbers grid. It must hold 100 cells labelled 1 to 100, tapping a cell must play that
 * number's clip and start the detail viewer at the tapped position, and the popup button must open
 * a picture screen showing the numbers chart drawable. Setup prepares the host and watches played
 * assets, and teardown resets the watcher.
 */
package com.torvivan.englishkidsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics.Analytics;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class UjalaniTest {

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
    public void numberTapPlaysItAndOpensTheViewerAtItAndThePopupOpensTheChart() throws Exception {
        Ujalani numbers = Robolectric.buildActivity(Ujalani.class).setup().get();
        GridView grid = numbers.findViewById(R.id.subgrid1);
        assertEquals(100, grid.getAdapter().getCount());
        for (int p = 0; p < 100; p++) {
            // Cell p must show p + 1, so position 0 reads "1" and position 99 reads "100".
            TextView cell = (TextView) grid.getAdapter().getView(p, null, grid);
            assertEquals(String.valueOf(p + 1), cell.getText().toString());
        }

        // the third tap goes by way of the interstitial
        for (int p : new int[]{41, 0, 99}) {
            // The position and id alone identify the cell, so a null view is enough. Tapping
            // position 41 must play clip "42".
            grid.performItemClick(null, p, p);
            PlayedAsset.assertPlaying(Analytics.AssetFolder.NUMBERS, String.valueOf(p + 1));
            Intent viewer = shadowOf(numbers).getNextStartedActivity();
            assertEquals(Detail_Activity.class.getName(), viewer.getComponent().getClassName());
            // The viewer receives the zero-based position rather than the number shown, so index
            // is 41 for cell "42", along with an index_point extra of 1.
            assertEquals(p, viewer.getIntExtra("index", -1));
            assertEquals(1, viewer.getIntExtra("index_point", -1));
        }

        numbers.findViewById(R.id.btnpopup).performClick();
        Intent picture = shadowOf(numbers).getNextStartedActivity();
        assertEquals(DisplayPictureActivity.class.getName(), picture.getComponent().getClassName());
        DisplayPictureActivity chart = Robolectric.buildActivity(DisplayPictureActivity.class, picture).setup().get();
        ImageView image = chart.findViewById(R.id.display_picture);
        // getCreatedFromResId reports which drawable resource the image view was given, which ties
        // the shown picture to numbers_chart.
        assertEquals(R.drawable.numbers_chart, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
