/*
 * Covers the colouring screens end to end with native graphics, so real pixels are drawn and read
 * back. The category list leads to a picture list, a picture opens the colouring screen, and a tap
 * fills the touched region with the selected swatch colour. Other tests check how the chosen
 * swatch is shown, that a new drawing clears fills, that a brush stroke stays, that save asks for
 * storage permission before writing a PNG, that share offers the drawing through a chooser, and
 * that the music button toggles a player. Async tasks run inline and the looper is drained after
 * each action, so results are visible at once.
 */
package com.torvivan.englishkidsapp.new_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.englishkidsapp.R;
import com.torvivan.englishkidsapp.utils.drawing.FloodFillDrawingView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.analytics.Analytics;
import app.sysabex.PlayedAsset;
import start.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTest {

    /**
     * Asset path of the first shapes picture. Both the list test and the colour helper use it, so
     * every test colours the same image.
     */
    private static final String CIRCLE = "painting_items/shapes/circle_in_square.png";
    /**
     * Colour the second swatch is expected to paint.
     */
    private static final int GREEN = 0xFF00A000;

    @Before
    public void setUp() {
        Host.prepare();
        PlayedAsset.watch();
        // Runs AsyncTask work on the calling thread so that loading and filling finish before the
        // next assertion; tearDown restores the default executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        PlayedAsset.reset();
        ShadowPausedAsyncTask.reset();
    }

    /**
     * setup creates, starts, resumes and shows the activity, and draining the looper then runs
     * posted work such as laying out the drawing.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns the next intent the activity started after the click, or null if it started none.
     */
    private static Intent opened(Activity from, View tapped) {
        tapped.performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Opens the colouring screen directly on the circle picture, skipping both lists.
     */
    private static ColorActivity colour() {
        return start(ColorActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class)
                .putExtra("bitmapItemPath", CIRCLE));
    }

    /**
     * Swatches are the palette layout's children in order, with index 0 first.
     */
    private static ImageButton swatch(Activity activity, int index) {
        return (ImageButton) ((LinearLayout) activity.findViewById(R.id.paint_colors)).getChildAt(index);
    }

    /**
     * Renders the view into a new bitmap of its size, so pixel checks see exactly what the view
     * draws, fills included.
     */
    private static Bitmap screen(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The down and up events share one timestamp and point, giving a press and release with no
     * movement, in the view's own coordinates.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks one button of the latest dialog, such as DialogInterface.BUTTON_POSITIVE, then drains
     * the looper so its handler has run.
     */
    private static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void categoriesLeadToPicturesAndATapFillsTheTouchedRegionWithTheChosenColour() throws Exception {
        PaintingList list = start(PaintingList.class, new Intent());
        RecyclerView categories = list.findViewById(R.id.recycler_view);
        // There are two categories; the second is titled Things, and the first opens shapes, whose
        // clip must play.
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Things", ((TextView) categories.getChildAt(1).findViewById(R.id.title)).getText().toString());
        Intent intent = opened(list, categories.getChildAt(0));
        PlayedAsset.assertPlaying(Analytics.AssetFolder.PAINTING_CATEGORIES, "shapes");

        SubPaintingList sub = start(SubPaintingList.class, intent);
        assertEquals("Shapes", ((TextView) sub.findViewById(R.id.t)).getText().toString());
        RecyclerView pictures = sub.findViewById(R.id.recycler_view);
        // Shapes holds three pictures, and the first must carry CIRCLE as its path extra.
        assertEquals(3, pictures.getAdapter().getItemCount());
        intent = opened(sub, pictures.getChildAt(0));
        assertEquals(CIRCLE, intent.getStringExtra("bitmapItemPath"));

        ColorActivity activity = start(ColorActivity.class, intent);
        View drawing = activity.findViewById(R.id.drawing);
        // Swatch 1 is selected before the tap, so the fill must use GREEN.
        swatch(activity, 1).performClick();
        int w = drawing.getWidth(), h = drawing.getHeight();
        tap(drawing, w / 2f, h / 2f);
        Bitmap bitmap = screen(drawing);
        // The fill must reach the centre and a point two fifths across, but not points one fifth
        // and one twentieth across. This shows the fill stays within a bounded region while the
        // outside stays white.
        assertEquals(GREEN, bitmap.getPixel(w / 2, h / 2));
        assertEquals(GREEN, bitmap.getPixel(w * 2 / 5, h / 2));
        assertEquals(Color.WHITE, bitmap.getPixel(w / 5, h / 2));
        assertEquals(Color.WHITE, bitmap.getPixel(w / 20, h / 2));
    }

    @Test
    public void theChosenSwatchIsRaisedAndThePreviousOneLoweredEachWithItsOwnParams() {
        ColorActivity activity = colour();
        ImageButton first = swatch(activity, 0), second = swatch(activity, 1), third = swatch(activity, 2);
        // Records the third swatch's window position before the second is clicked, giving a point
        // in the palette row to aim just above.
        int[] above = new int[2];
        third.getLocationInWindow(above);
        second.performClick();
        ShadowLooper.idleMainLooper();
        // the bottom of the picture, just above the palette, still takes a tap: no swatch rose over it
        above[1] -= 60;
        tap(activity.getWindow().getDecorView(), above[0], above[1]);
        int[] drawingAt = new int[2];
        activity.findViewById(R.id.drawing).getLocationInWindow(drawingAt);
        // The tap point is converted from window coordinates into the drawing's own coordinates
        // before the pixel is read.
        assertEquals(GREEN, screen(activity.findViewById(R.id.drawing)).getPixel(above[0] - drawingAt[0], above[1] - drawingAt[1]));
        // Each swatch must hold its own LayoutParams; with one shared object, raising a swatch by
        // a top margin of 100 would move every swatch.
        assertNotSame(first.getLayoutParams(), second.getLayoutParams());
        assertEquals(100, ((LinearLayout.LayoutParams) second.getLayoutParams()).topMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) first.getLayoutParams()).topMargin);
        // The raised swatch must show paint2 and the lowered one paint1.
        assertEquals(R.drawable.paint2, shadowOf(second.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.paint1, shadowOf(first.getDrawable()).getCreatedFromResId());

        // Clicking the third swatch moves the raised state to it and lowers the second back to a
        // margin of 0.
        third.performClick();
        assertEquals(100, ((LinearLayout.LayoutParams) third.getLayoutParams()).topMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) second.getLayoutParams()).topMargin);
    }

    @Test
    public void newDrawingAfterConfirmingBringsBackTheUncolouredPicture() {
        ColorActivity activity = colour();
        View drawing = activity.findViewById(R.id.drawing);
        int w = drawing.getWidth(), h = drawing.getHeight();
        // No swatch is clicked, so the fill uses swatch 0, whose tag must parse to black.
        tap(drawing, w / 2f, h / 2f);
        assertEquals(Color.BLACK, screen(drawing).getPixel(w / 2, h / 2));
        assertEquals(Color.BLACK, Color.parseColor((String) swatch(activity, 0).getTag()));
        activity.findViewById(R.id.new_btn).performClick();
        // Confirming the new-drawing dialog must reset the picture, so the filled centre turns
        // white again.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.WHITE, screen(drawing).getPixel(w / 2, h / 2));
    }

    @Test
    public void aBrushStrokeStaysAfterTheFingerLifts() {
        ColorActivity activity = colour();
        FloodFillDrawingView drawing = activity.findViewById(R.id.drawing);
        // Sets the view's private drawMode field to 1 by reflection before drawing.
        ReflectionHelpers.setField(drawing, "drawMode", 1);
        int w = drawing.getWidth(), h = drawing.getHeight();
        long t = SystemClock.uptimeMillis();
        // The pixel one fifth across starts white. A stroke from 30 pixels above it to 30 below
        // crosses it, and after ACTION_UP it must be black.
        assertEquals(Color.WHITE, screen(drawing).getPixel(w / 5, h / 2));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 5f, h / 2f - 30, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w / 5f, h / 2f + 30, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w / 5f, h / 2f + 30, 0));
        assertEquals(Color.BLACK, screen(drawing).getPixel(w / 5, h / 2));
    }

    @Test
    public void saveAsksThenStoresAPngAndShareOffersTheDrawing() {
        ColorActivity activity = colour();
        File dir = new File(Environment.getExternalStorageDirectory(), "drawpaint");
        // Without permission the first save shows no dialog and asks for write access instead.
        activity.findViewById(R.id.save_btn).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Once the permission is granted, save shows a confirmation, and accepting it writes
        // exactly one .png file into drawpaint under external storage.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.save_btn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, dir.listFiles().length);
        assertTrue(dir.listFiles()[0].getName().endsWith(".png"));
        assertEquals("Image Stored in SD card successfully", ShadowToast.getTextOfLatestToast());

        // Share wraps an ACTION_SEND intent in a chooser, and the stream uri must use the app's
        // provider authority.
        Intent chooser = opened(activity, activity.findViewById(R.id.share_btn));
        assertEquals("Share button clicked", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.torvivan.englishkidsapp.provider", uri.getAuthority());
    }

    @Test
    public void musicButtonPlaysAndPausesAndShowsTheOtherImage() {
        ColorActivity activity = colour();
        ImageButton music = activity.findViewById(R.id.app1);
        music.performClick();
        // The first click must start the activity's player and show the pause image; the second
        // must pause it and show play.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        assertEquals(R.drawable.pause, shadowOf(music.getDrawable()).getCreatedFromResId());
        music.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.player).getState());
        assertEquals(R.drawable.play, shadowOf(music.getDrawable()).getCreatedFromResId());
    }
}
