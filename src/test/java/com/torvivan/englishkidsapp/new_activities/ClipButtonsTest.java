/*
 * Checks that on four small screens each button plays its named clip from the numbers folder. One
 * helper builds each screen and walks an alternating list of view ids and clip names. Adding a
 * button therefore means adding one id and one name, in that order.
 */
package com.torvivan.englishkidsapp.new_activities;

import android.app.Activity;

import com.torvivan.englishkidsapp.R;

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
public class ClipButtonsTest {

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
    }

    /** ids and clips alternate: id, clip name, id, clip name, ... */
    private static void assertEachButtonPlaysItsClip(Class<? extends Activity> screen, Object... buttons)
            throws Exception {
        // A fresh activity is built for each screen. The id sits at even index i and its clip at i
        // + 1, so an odd-length list runs past the end of the array.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < buttons.length; i += 2) {
            activity.findViewById((Integer) buttons[i]).performClick();
            PlayedAsset.assertPlaying(Analytics.AssetFolder.NUMBERS, (String) buttons[i + 1]);
        }
    }

    @Test
    public void everyButtonOfTheFourScreensPlaysItsClip() throws Exception {
        assertEachButtonPlaysItsClip(NumberTypes.class,
                R.id.play_even, "even", R.id.play_odd, "odd", R.id.play_prime, "prime");
        assertEachButtonPlaysItsClip(MathSymbols.class,
                R.id.addition, "addition", R.id.subtraction, "subtraction",
                R.id.multiplication, "multiplication", R.id.division, "division");
        // The first button plays the details clip, and the rest play the numbers 1 to 10, named by
        // their digits.
        assertEachButtonPlaysItsClip(RomanNumerals.class,
                R.id.play, "Roman Numbers Details", R.id.one, "1", R.id.two, "2", R.id.three, "3",
                R.id.four, "4", R.id.five, "5", R.id.six, "6", R.id.seven, "7", R.id.eight, "8",
                R.id.nine, "9", R.id.ten, "10");
        assertEachButtonPlaysItsClip(AscDesc.class,
                R.id.play_asc, "ascending", R.id.play_dsc, "descending");
    }
}
