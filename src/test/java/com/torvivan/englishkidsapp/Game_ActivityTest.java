/*
 * Plays the quiz game under Robolectric after storing a game id in the "Gameoption" preferences
 * before the activity is built; the tests expect id 1 to ask letters and id 3 to ask animal
 * pictures. PlayedAsset watching is switched on before each test and reset after it, so assertions
 * can check which asset a question played. Each test reads the asked item from the question text,
 * finds the option that holds it and taps options through the activity's own id arrays.
 */
package com.torvivan.englishkidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import app.analytics.Analytics;
import app.sysabex.ContentLists;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class Game_ActivityTest {

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
    }

    private static Game_Activity startGame(int id) {
        // commit writes synchronously, so the id is stored before the activity is built and reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Gameoption", Context.MODE_PRIVATE)
                .edit().putInt("id", id).commit();
        Game_Activity game = Robolectric.buildActivity(Game_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return game;
    }

    private static String asked(Game_Activity game) {
        // The question reads "Find X"; cutting the five-character prefix gives the asked item,
        // e.g. "Find B" gives "B".
        return ((TextView) game.findViewById(R.id.game_question)).getText().toString().substring("Find ".length());
    }

    @Test
    public void wrongOptionSoundsWrongAndRightOneSoundsRightAndMovesOn() throws Exception {
        Game_Activity game = startGame(1);
        String letter = asked(game);
        PlayedAsset.assertPlaying(Analytics.AssetFolder.ALPHABETS, letter);
        List<String> options = new ArrayList<>();
        for (int id : Game_Activity.TEXT_IDS) {
            options.add(((TextView) game.findViewById(id)).getText().toString());
        }
        // The four text options must all differ, and one of them must be the asked letter.
        assertEquals(4, options.stream().distinct().count());
        int right = options.indexOf(letter);
        assertTrue(options + " has " + letter, right >= 0);

        // (right + 1) % 4 always picks another option, wrapping 3 round to 0.
        game.findViewById(Game_Activity.OPTION_IDS[(right + 1) % 4]).performClick();
        assertEquals(State.STARTED, shadowOf(game.wrongSound).getState());
        assertNotEquals(State.STARTED, shadowOf(game.rightSound).getState());
        // A wrong tap keeps the same question.
        assertEquals(letter, asked(game));

        // Advances the looper clock by one second so delayed work from the wrong tap runs before
        // the right tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        game.findViewById(Game_Activity.OPTION_IDS[right]).performClick();
        assertEquals(State.STARTED, shadowOf(game.rightSound).getState());
        // After the right answer a new question is asked and its letter sound plays.
        PlayedAsset.assertPlaying(Analytics.AssetFolder.ALPHABETS, asked(game));
    }

    @Test
    public void picturesGameShowsTheAskedAnimalAndNeverAsksForAHeading() {
        Game_Activity game = startGame(3);
        List<String> names = Arrays.asList(ContentLists.animalNames);
        List<String> headings = Arrays.asList("Domestic Animals", "Wild Animals", "Under Water Animals", "Insects");
        // Thirty rounds sample many random questions; each checks the asked name and every shown
        // picture against the four heading names.
        for (int round = 0; round < 30; round++) {
            String animal = asked(game);
            assertFalse(animal, headings.contains(animal));
            // The asked animal's picture is found at the same index as its name; a name not in
            // animalNames gives index -1 and the array access throws.
            int picture = ContentLists.animalImages[names.indexOf(animal)];
            int right = -1;
            for (int k = 0; k < 4; k++) {
                ImageView view = game.findViewById(Game_Activity.PICTURE_IDS[k]);
                // getCreatedFromResId gives the drawable resource the image was loaded from, which
                // is compared with the ids in animalImages.
                int shown = shadowOf(view.getDrawable()).getCreatedFromResId();
                assertFalse(headings.contains(names.get(indexOfPicture(shown))));
                if (shown == picture) {
                    right = k;
                }
            }
            assertTrue(animal + " is offered", right >= 0);
            game.findViewById(Game_Activity.OPTION_IDS[right]).performClick();
        }
    }

    /**
     * Maps a resource id back to its index in animalImages so the name at that index can be
     * checked, and fails the test on an unknown id.
     */
    private static int indexOfPicture(int picture) {
        for (int i = 0; i < ContentLists.animalImages.length; i++) {
            if (ContentLists.animalImages[i] == picture) {
                return i;
            }
        }
        throw new AssertionError("not an animal picture: " + picture);
    }
}
