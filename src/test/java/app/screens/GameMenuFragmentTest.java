/*
 * Drives the game menu that SubTaskActivity shows for position 20. Each button must start the
 * right game activity and save its choice, and the card with id games must follow the system
 * property firebase.remoteconfig.show_gamezop_cards. startGames builds a fresh activity on every
 * call, so the property must be set before the call that should see it. tearDown clears the
 * property so later tests get the hidden default.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvivan.englishkidsapp.Game_Activity;
import com.torvivan.englishkidsapp.MemoryGameActivity;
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

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class GameMenuFragmentTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.remoteconfig.show_gamezop_cards");
    }

    /**
     * Builds the activity through setup and drains the main looper, so the menu is laid out before
     * its buttons are looked up.
     */
    private static SubTaskActivity startGames() {
        SubTaskActivity activity = Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", 20))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void eachButtonOpensItsGame() {
        SubTaskActivity activity = startGames();
        int[] buttons = {R.id.Letterbtn, R.id.Numberbtn, R.id.Picbtn, R.id.job};
        // The four buttons share Game_Activity and differ only by the id saved in the Gameoption
        // preferences, counted from one in array order: Letterbtn saves 1 and job saves 4.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity also removes the intent from the queue, so each pass of the
            // loop sees only the intent its own click started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Game_Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, activity.getSharedPreferences("Gameoption", Context.MODE_PRIVATE).getInt("id", 0));
        }
        activity.findViewById(R.id.memory_btn).performClick();
        assertEquals(MemoryGameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gamezopCardFollowsRemoteConfig() {
        assertEquals(View.GONE, startGames().findViewById(R.id.games).getVisibility());

        // Set between the two startGames calls, so only the second activity is built with the
        // property present.
        System.setProperty("firebase.remoteconfig.show_gamezop_cards", "true");
        SubTaskActivity activity = startGames();
        View card = activity.findViewById(R.id.games);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The card opens an address with a VIEW intent rather than starting an activity of this
        // app.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
    }
}
