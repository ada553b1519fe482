/*
 * Drives Detail_Activity through three viewers chosen by the index_point extra: 0 for letters, 1
 * for numbers and 2 for units of time, with index as the starting item. open keeps its
 * ActivityController in a field so a test can later pause, stop or recreate the activity. Results
 * are read from the text views, the ImageSwitcher's images, the clip PlayedAsset sees, the music
 * stream's mute state, and in draw mode from pixels rendered out of DrawingView. Native graphics
 * mode is needed because several checks compare real bitmap pixels.
 */
package com.torvivan.englishkidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.Analytics.AssetFolder;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Detail_ActivityTest {

    private ActivityController<Detail_Activity> controller;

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
     * The given extras are copied onto a fresh intent aimed at Detail_Activity. The looper is
     * drained after setup so the first item and its clip are in place before any check.
     */
    private Detail_Activity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail_Activity.class).putExtras(extras);
        controller = Robolectric.buildActivity(Detail_Activity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static String text(Detail_Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Each click is followed by a looper drain, so anything the click posted has run before the
     * next assertion.
     */
    private static void click(Detail_Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sends a down event, then an up event 10 ms later at the same height. From x 250 to 50 is a
     * leftward swipe; from 50 to 250 is a rightward one.
     */
    private static void swipe(View v, float fromX, float toX) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    /** Robolectric's ViewAnimator shadow keeps its own displayed index, so any child may hold it. */
    private static boolean shows(Detail_Activity a, int drawableId) {
        // Compares bitmaps with sameAs rather than drawable objects, so a different drawable
        // holding the same pixels still counts.
        ViewGroup switcher = a.findViewById(R.id.imageSwitcher1);
        Bitmap expected = ((BitmapDrawable) a.getDrawable(drawableId)).getBitmap();
        for (int i = 0; i < switcher.getChildCount(); i++) {
            Drawable shown = ((ImageView) switcher.getChildAt(i)).getDrawable();
            if (shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().sameAs(expected)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void letterViewerShowsPlaysMovesMutesAndGoesBack() throws Exception {
        // index 3 starts on the fourth letter, D, and its clip plays without any tap.
        Detail_Activity a = open(new Intent().putExtra("index_point", 0).putExtra("index", 3));
        assertEquals("D", text(a, R.id.clear_number));
        assertTrue(shows(a, R.drawable.alpha_d));
        PlayedAsset.assertPlaying(AssetFolder.ALPHABETS_WITH_EXAMPLES, "D");

        click(a, R.id.btnnext);
        assertEquals("E", text(a, R.id.clear_number));
        assertTrue(shows(a, R.drawable.alpha_e));
        PlayedAsset.assertPlaying(AssetFolder.ALPHABETS_WITH_EXAMPLES, "E");

        View switcher = a.findViewById(R.id.imageSwitcher1);
        // A leftward swipe steps forward like btnnext, from E to F. The rightward swipe steps back
        // to E, and btnprevious then reaches D.
        swipe(switcher, 250, 50);
        assertEquals("F", text(a, R.id.clear_number));
        swipe(switcher, 50, 250);
        click(a, R.id.btnprevious);
        assertEquals("D", text(a, R.id.clear_number));
        PlayedAsset.assertPlaying(AssetFolder.ALPHABETS_WITH_EXAMPLES, "D");

        // With the player stopped, the STARTED check passes only if btnplaysound starts the letter
        // again.
        PlayedAsset.player().stop();
        click(a, R.id.btnplaysound);
        PlayedAsset.assertPlaying(AssetFolder.ALPHABETS_WITH_EXAMPLES, "D");

        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // The box mutes the music stream, and stopping the activity below must unmute it.
        click(a, R.id.checkBox1);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        click(a, R.id.btnback);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        controller.pause().stop();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void numberViewerWritesEachNumberInWordsAndStopsAtBothEnds() {
        // index 0 starts on 1, and btnprevious must leave it on 1, so the viewer does not go below
        // its first item.
        Detail_Activity a = open(new Intent().putExtra("index_point", 1).putExtra("index", 0));
        click(a, R.id.btnprevious);
        assertEquals("1", text(a, R.id.clear_number));
        assertTrue(shows(a, R.drawable.num_1));

        String[] words = new String[101];
        // Steps from 1 to 100 with btnnext, saving the words for each number. The final click at
        // 100 must leave 100 shown, which is the upper stop.
        for (int n = 1; n <= 100; n++) {
            assertEquals(String.valueOf(n), text(a, R.id.clear_number));
            words[n] = text(a, R.id.integerToString);
            click(a, R.id.btnnext);
        }
        assertEquals("100", text(a, R.id.clear_number));
        assertTrue(shows(a, R.drawable.num_100));

        // The spot checks cover units, ten, the teens, exact tens, tens with units and one
        // hundred, with each word capitalised and words separated by single spaces.
        assertEquals("One", words[1]);
        assertEquals("Ten", words[10]);
        assertEquals("Thirteen", words[13]);
        assertEquals("Nineteen", words[19]);
        assertEquals("Twenty", words[20]);
        assertEquals("Twenty One", words[21]);
        assertEquals("Forty Five", words[45]);
        assertEquals("Seventy", words[70]);
        assertEquals("Ninety Nine", words[99]);
        assertEquals("One Hundred", words[100]);
    }

    @Test
    public void timeViewerWalksYearToMinuteWithoutDrawMode() throws Exception {
        Detail_Activity a = open(new Intent().putExtra("index_point", 2));
        assertEquals(View.GONE, a.findViewById(R.id.checkBox2).getVisibility());
        String[] units = {"Year", "Month", "Week", "Day", "Hour", "Minute"};
        // Each text begins with 1 and the unit, and the unit also names its clip. The click after
        // Minute must leave Minute shown.
        for (String unit : units) {
            assertTrue(text(a, R.id.clear_number), text(a, R.id.clear_number).startsWith("1 " + unit));
            PlayedAsset.assertPlaying(AssetFolder.MEASUREMENT_OF_TIME, unit);
            click(a, R.id.btnnext);
        }
        assertEquals("1 Minute:\n60 Seconds", text(a, R.id.clear_number));
        assertEquals("", text(a, R.id.integerToString));
    }

    @Test
    public void drawModeTracesTheItemRotateRedrawsAndTheColourButtonSetsTheStroke() {
        // Ticking checkBox2 enters draw mode on the letter A: the buttons bb and b appear and the
        // item text hides.
        Detail_Activity a = open(new Intent().putExtra("index_point", 0).putExtra("index", 0));
        ViewGroup switcher = a.findViewById(R.id.imageSwitcher1);
        click(a, R.id.checkBox2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bb).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.b).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.clear_number).getVisibility());
        // In draw mode, surfaceview's background is a bitmap of the item containing pure green
        // pixels.
        Bitmap glyphA = glyph(a);
        assertTrue(hasColour(glyphA, Color.GREEN));

        DrawingView board = (DrawingView) switcher.getChildAt(0);
        // The stroke crosses 100,100, which must turn red, the stroke colour before any pick,
        // while the item stays A.
        stroke(board);
        assertEquals(Color.RED, board(board).getPixel(100, 100));
        assertEquals("A", text(a, R.id.clear_number));

        // Moving to the next letter changes the glyph and installs a new DrawingView, so strokes
        // do not carry over.
        click(a, R.id.btnnext);
        assertFalse(glyphA.sameAs(glyph(a)));
        assertNotSame(board, switcher.getChildAt(0));

        board = (DrawingView) switcher.getChildAt(0);
        stroke(board);
        // bb swaps in a new board that starts blank, with alpha 0 at 100,100.
        click(a, R.id.bb);
        DrawingView redrawn = (DrawingView) switcher.getChildAt(0);
        assertNotSame(board, redrawn);
        assertEquals(0, Color.alpha(board(redrawn).getPixel(100, 100)));

        click(a, R.id.b);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup swatches = (ViewGroup) shadowOf(dialog).getView();
        // Swatch index 4 is clicked and its colour is read from its GradientDrawable background.
        // After the positive button confirms the pick, the next stroke must use that colour.
        View swatch = swatches.getChildAt(4);
        swatch.performClick();
        int picked = ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        stroke(redrawn);
        assertEquals(picked, board(redrawn).getPixel(100, 100));

        // Unticking leaves draw mode: bb hides, the text returns, surfaceview gets a gradient
        // again and the item stays B.
        click(a, R.id.checkBox2);
        assertEquals(View.GONE, a.findViewById(R.id.bb).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.clear_number).getVisibility());
        assertTrue(a.findViewById(R.id.surfaceview).getBackground() instanceof GradientDrawable);
        assertTrue(shows(a, R.drawable.alpha_b));
        swipe(switcher, 250, 50);
        assertEquals("C", text(a, R.id.clear_number));

        // after a rotation in draw mode the item is shown with the box unchecked, and it toggles
        click(a, R.id.checkBox2);
        controller.recreate();
        // recreate gives a new Detail_Activity, so a must be fetched again before any view lookup.
        a = controller.get();
        assertFalse(a.<CheckBox>findViewById(R.id.checkBox2).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.clear_number).getVisibility());
        click(a, R.id.checkBox2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bb).getVisibility());
        click(a, R.id.checkBox2);
        assertTrue(a.findViewById(R.id.surfaceview).getBackground() instanceof GradientDrawable);
    }

    private static Bitmap glyph(Detail_Activity a) {
        // Outside draw mode this background is a GradientDrawable and the cast would fail, so it
        // is called only while the box is ticked.
        return ((BitmapDrawable) a.findViewById(R.id.surfaceview).getBackground()).getBitmap();
    }

    private static void stroke(DrawingView board) {
        // Down at 20,100, one move to 200,100, then up there: a horizontal line through 100,100,
        // the pixel the tests read.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 100, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 200, 100, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 200, 100, 0));
    }

    private static Bitmap board(DrawingView board) {
        // Renders the board's current content into a bitmap of its own size, so the strokes can be
        // checked pixel by pixel.
        Bitmap out = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(out));
        return out;
    }

    private static boolean hasColour(Bitmap bitmap, int colour) {
        // Scans column by column and returns at the first exact match, alpha included.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }
}
