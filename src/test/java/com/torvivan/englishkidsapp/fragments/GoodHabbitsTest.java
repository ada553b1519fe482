/*
 * Drives the habits pager screen. Each of its 51 pages must show its counter, play its clip, be
 * the pager's current item and hold a card whose text matches the string array and whose image has
 * a bitmap. The next and previous buttons wrap between the last page and the first. A second test
 * covers the mute checkbox, which must mute the music stream until the screen stops or back is
 * pressed, and the home button, which must start the main screen.
 */
package com.torvivan.englishkidsapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvivan.englishkidsapp.MainActivity;
import com.torvivan.englishkidsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.Analytics;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class GoodHabbitsTest {

    private ActivityController<GoodHabbits> controller;
    private GoodHabbits habits;
    private String[] texts;

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
        controller = Robolectric.buildActivity(GoodHabbits.class).setup();
        habits = controller.get();
        // Drains posted work so the first page is bound before any test reads it.
        ShadowLooper.idleMainLooper();
        texts = habits.getResources().getStringArray(R.array.attable);
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
    }

    /**
     * Clicks, then drains the main looper so posted page changes and audio work finish before any
     * assertion.
     */
    private void tap(int id) {
        habits.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * For page 4 the counter must read "5/51" and clip habits.habits[4] must be playing. The pager
     * keeps more than one child, so the card is found by matching its text against texts[page]
     * rather than by child index.
     */
    private void assertShowing(int page) throws Exception {
        assertEquals((page + 1) + "/51", ((TextView) habits.findViewById(R.id.pageCount)).getText().toString());
        PlayedAsset.assertPlaying(Analytics.AssetFolder.GOOD_HABITS, habits.habits[page]);
        ViewPager pager = habits.findViewById(R.id.pager);
        assertEquals(page, pager.getCurrentItem());
        View card = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (((TextView) child.findViewById(R.id.habit_text)).getText().toString().equals(texts[page])) {
                card = child;
            }
        }
        assertTrue("card " + page, card != null);
        ImageView image = card.findViewById(R.id.habit_image);
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap() != null);
    }

    @Test
    public void everyCardIsShownAndPlayedAndNextAndPreviousWrapRound() throws Exception {
        assertShowing(0);
        // imageView2 advances the pager: after 50 taps page 50 is showing, and one more tap wraps
        // round to 0.
        for (int page = 1; page < 51; page++) {
            tap(R.id.imageView2);
            assertShowing(page);
        }
        tap(R.id.imageView2);
        assertShowing(0);
        // imageView1 goes back, wrapping from 0 to 50 and then stepping to 49.
        tap(R.id.imageView1);
        assertShowing(50);
        tap(R.id.imageView1);
        assertShowing(49);
    }

    @Test
    public void homeOpensTheMainScreenAndMuteSilencesMusicUntilHomeOrBack() {
        AudioManager audio = (AudioManager) habits.getSystemService(Context.AUDIO_SERVICE);
        tap(R.id.checkBox1);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        tap(R.id.imageView3);
        assertEquals(MainActivity.class.getName(),
                shadowOf(habits).getNextStartedActivity().getComponent().getClassName());
        // Stopping the screen must unmute music and clear the checkbox; start and resume bring the
        // screen back for the second half of the test.
        controller.pause().stop();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertFalse(habits.<CheckBox>findViewById(R.id.checkBox1).isChecked());
        controller.start().resume();

        tap(R.id.checkBox1);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        tap(R.id.checkBox1);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // Mute is left on here so that onBackPressed is what must clear it.
        tap(R.id.checkBox1);
        habits.onBackPressed();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }
}
