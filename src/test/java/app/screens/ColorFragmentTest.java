/*
 * Tests the colour screen opened in SubTaskActivity with position 12. It has twelve buttons, and
 * each one paints the background of the main view in its colour, shows and plays its name from the
 * COLORS folder, and takes the pressed image from the button chosen before, which goes back to the
 * paint image.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageButton;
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
public class ColorFragmentTest {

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
    public void eachButtonColoursNamesPlaysAndTakesTheHighlight() throws Exception {
        SubTaskActivity activity = Robolectric.buildActivity(SubTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubTaskActivity.class).putExtra("position", 12))
                .setup().get();
        ShadowLooper.idleMainLooper();
        TextView label = activity.findViewById(R.id.textView1);
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12};
        int[] colors = {R.color.red, R.color.green, R.color.blue, R.color.pink, R.color.white, R.color.orange,
                R.color.black, R.color.silver, R.color.golden, R.color.coffee, R.color.voilet, R.color.yellow};
        // Names follow the label text, not the resource names: golden shows Gold, coffee shows
        // Brown and voilet shows Violet.
        String[] names = {"Red", "Green", "Blue", "Pink", "White", "Orange", "Black", "Silver", "Gold", "Brown",
                "Violet", "Yellow"};
        // At the start, Red is shown and button1 is the highlighted button.
        assertEquals("Red", label.getText().toString());
        assertEquals(R.drawable.image_press, imageOf(activity.findViewById(R.id.button1)));

        ImageButton previous = activity.findViewById(R.id.button1);
        // Walking from button12 down to button1 means every click changes the highlight: the first
        // moves it away from button1 and the last brings it back. Each step can then check that
        // the old button returned to paint.
        for (int i = 11; i >= 0; i--) {
            ImageButton button = activity.findViewById(buttons[i]);
            button.performClick();
            assertEquals(activity.getColor(colors[i]),
                    ((ColorDrawable) activity.findViewById(R.id.main).getBackground()).getColor());
            assertEquals(names[i], label.getText().toString());
            PlayedAsset.assertPlaying(Analytics.AssetFolder.COLORS, names[i]);
            assertEquals(names[i], R.drawable.image_press, imageOf(button));
            assertEquals(names[i], R.drawable.paint, imageOf(previous));
            previous = button;
        }
    }

    private static int imageOf(ImageButton button) {
        // The resource id the shown drawable was created from, as recorded by the Robolectric
        // shadow.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
