/*
 * Tests the spelling screen by typing through its on-screen keyboard grid and watching the answer
 * field, the feedback clips and the speech engine. setUp's media info provider records every
 * MediaPlayer data source, so lastSound names the clip played most recently, and spoken reads the
 * last text handed to the TextToSpeech shadow. The activity is opened on category 0, with the
 * static revealing field set to 0 first; tearDown resets the static speechSpeed to Normal so a
 * speed chosen in one test does not reach the next. The tests cover a right answer, a wrong one
 * with delete and clear, release of players and speech engine on destroy, and the help, prev,
 * next, speak and speed controls.
 */
package com.torvivan.kidsspellinglearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.torvivan.englishkidsapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class SpellingMain2ActivityTest {

    /**
     * A letter's index in KEYS is its keyboard grid position, so 'q' is 0 and '-' is 26; the
     * delete and clear keys follow at 27 and 28.
     */
    private static final String KEYS = "qwertyuiopasdfghjklzxcvbnm-";
    private static final int DELETE = 27, CLEAR = 28;

    private final List<DataSource> sounds = new ArrayList<>();
    private ActivityController<SpellingMain2Activity> controller;
    private SpellingMain2Activity spelling;
    private ViewPager pager;
    private EditText answer;

    @Before
    public void setUp() {
        Host.prepare();
        // Replaces the provider set by Host.prepare so each source is also recorded; every clip
        // reports a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        // A static field, so it is set before each activity is built rather than left at whatever
        // a previous test stored.
        SpellingMain2Activity.revealing = 0;
        controller = Robolectric.buildActivity(SpellingMain2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpellingMain2Activity.class).putExtra("intposition", 0))
                .setup();
        spelling = controller.get();
        ShadowLooper.idleMainLooper();
        pager = spelling.findViewById(R.id.pager);
        answer = spelling.findViewById(R.id.editText);
    }

    @After
    public void tearDown() {
        SpellingMain2Activity.speechSpeed = "Normal";
    }

    private void key(int position) {
        GridView grid = spelling.findViewById(R.id.gridview2);
        // Passes id 0 rather than the adapter's item id.
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    private void type(String letters) {
        for (char c : letters.toCharArray()) {
            key(KEYS.indexOf(c));
        }
    }

    private void tap(int id) {
        spelling.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Throws if no clip has played yet.
     */
    private String lastSound() {
        return sounds.get(sounds.size() - 1).toString();
    }

    /**
     * Builds the same resource URI data source the player receives, so its string can be compared
     * with lastSound.
     */
    private static String raw(int id) {
        return DataSource.toDataSource("android.resource://com.torvivan.englishkidsapp/" + id).toString();
    }

    private String spoken() {
        return shadowOf(spelling.tts).getLastSpokenText();
    }

    @Test
    public void aRightAnswerIsPraisedAndMovesOnToTheNextPicture() {
        // Category 0 has three pictures, the first spelled "apple".
        assertEquals(3, pager.getAdapter().getCount());
        type("apple");
        assertEquals("apple", answer.getText().toString());
        assertEquals(Color.parseColor("#12BC29"), answer.getCurrentTextColor());
        assertEquals(raw(R.raw.spelling_perfect), lastSound());
        // A second of clock time lets the screen move to the next picture, clear the answer and
        // speak the new word.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("", answer.getText().toString());
        assertEquals("ball", spoken());
        type("ball");
        // The extra "l" follows an already correct "ball"; the test expects the last clip to still
        // be the praise clip, not try-again.
        type("l");
        assertEquals(raw(R.raw.spelling_greatjob), lastSound());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aWrongAnswerSaysTryAgainAndDeleteAndClearEditTheAnswer() {
        type("appl");
        // A correct prefix stays black; only the wrong letter turns the text red.
        assertEquals(Color.BLACK, answer.getCurrentTextColor());
        type("x");
        assertEquals(Color.RED, answer.getCurrentTextColor());
        assertEquals(raw(R.raw.spelling_try_again), lastSound());
        // Delete removes one letter: "applx" becomes "appl".
        key(DELETE);
        assertEquals("appl", answer.getText().toString());
        key(CLEAR);
        assertEquals("", answer.getText().toString());
        // Delete on an empty answer leaves it empty.
        key(DELETE);
        assertEquals("", answer.getText().toString());
        type("apple");
        assertEquals(raw(R.raw.spelling_perfect), lastSound());
    }

    @Test
    public void playedSoundsAndTheSpeechEngineAreReleased() {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created from here on, so the test can check each one's state
        // after destroy.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        type("applx");
        key(CLEAR);
        type("apple");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        type("ball");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One player per clip: try-again for "applx", then the two praise clips for "apple" and
        // "ball".
        assertEquals(3, players.size());
        controller.pause().stop().destroy();
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        assertTrue(shadowOf(spelling.tts).isShutdown());
    }

    @Test
    public void revealPreviousNextAndSpeakAtTheChosenSpeed() {
        tap(R.id.help);
        // Help shows the word in upper case and blue; the next key replaces it rather than
        // appending, giving "b".
        assertEquals("APPLE", answer.getText().toString());
        assertEquals(Color.BLUE, answer.getCurrentTextColor());
        type("b");
        assertEquals("b", answer.getText().toString());

        tap(R.id.next);
        assertEquals("", answer.getText().toString());
        assertEquals("ball", spoken());
        type("ba");
        // Ninety seconds of idle time do not clear a partly typed answer.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        assertEquals("ba", answer.getText().toString());
        tap(R.id.next);
        // The second next is on the last of the three pages, so the pager stays at 2.
        tap(R.id.next);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("cat", spoken());
        tap(R.id.prev);
        tap(R.id.prev);
        // Three prevs from page 2 stop at page 0; the extra one does nothing.
        tap(R.id.prev);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("apple", spoken());
        // Clearing first proves that the speak button itself spoke the word again.
        shadowOf(spelling.tts).clearLastSpokenText();
        tap(R.id.speak);
        assertEquals("apple", spoken());

        ((Spinner) spelling.findViewById(R.id.spinner1)).setSelection(2);
        // Lets the spinner's selection callback run before the next word is spoken.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(R.id.next);
        // TextToSpeech stores the speech rate times 100 in its params bundle, so 50 means the
        // third spinner entry set a rate of 0.5.
        assertEquals(50, ((Bundle) ReflectionHelpers.getField(spelling.tts, "mParams")).getInt("rate"));
    }
}
