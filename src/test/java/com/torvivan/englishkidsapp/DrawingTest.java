/*
 * Drives the drawing activity under Robolectric with native graphics, so strokes sent as touch
 * events are really rasterised and can be read back pixel by pixel. Each test picks colours or
 * tools by clicking swatches and toolbar buttons, draws horizontal strokes through the view, then
 * renders the view into a bitmap and checks colours, line thickness, background and the saved
 * file. The activity and its view are rebuilt before every test. The static magic mode is reset
 * after each test, because it would otherwise carry into the next one.
 */
package com.torvivan.englishkidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import start.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    /**
     * These are child positions in the swatch row, not colour values; child 0 is read as the
     * starting colour in the new-drawing test.
     */
    private static final int GREEN = 1, BLUE = 2;

    private Drawing drawing;
    private DrawingView view;

    @Before
    public void setUp() {
        Host.prepare();
        drawing = Robolectric.buildActivity(Drawing.class).setup().get();
        // Runs work posted to the main looper during setup before any test touches the view.
        ShadowLooper.idleMainLooper();
        view = drawing.findViewById(R.id.drawing);
    }

    @After
    public void tearDown() {
        // magicMode is static and outlives the activity, so without this reset the magic test
        // would change how later tests' strokes are painted.
        Drawing.magicMode = 0;
    }

    private void swatch(int index) {
        ((LinearLayout) drawing.findViewById(R.id.paint_colors)).getChildAt(index).performClick();
    }

    /**
     * Draws a horizontal line at height y from x=40 to x=200: one DOWN, eight MOVEs every 20 px
     * (60, 80, …, 200), then UP, all with the same timestamp. Column 120 therefore lies inside
     * every stroke, which is where the tests sample.
     */
    private void stroke(float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, y, 0));
        for (int x = 60; x <= 200; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, y, 0));
    }

    /**
     * Renders the view, background and all finished strokes, into a fresh ARGB_8888 bitmap of the
     * view's size.
     */
    private Bitmap screen() {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Rows of column x whose pixel is the given colour. */
    private static int thickness(Bitmap bitmap, int x, int colour) {
        // Counts matching pixels anywhere in the column, not one unbroken run, so two strokes of
        // the same colour crossing that column would add up.
        int rows = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            if (bitmap.getPixel(x, y) == colour) {
                rows++;
            }
        }
        return rows;
    }

    private void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Clicks the positive or negative button of the latest AlertDialog, then idles the looper so
     * the click handler has run before the caller checks the canvas.
     */
    private static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawsInTheChosenColourAndAnEarlierStrokeKeepsItsColour() {
        swatch(GREEN);
        stroke(60);
        assertEquals(0xFF00A000, screen().getPixel(120, 60));

        // After switching to blue, the earlier line must still read in the colour it was drawn
        // with, so a colour change only affects later strokes.
        swatch(BLUE);
        assertEquals(0xFF00A000, screen().getPixel(120, 60));
        stroke(150);
        Bitmap bitmap = screen();
        assertEquals(0xFF00A000, bitmap.getPixel(120, 60));
        assertEquals(0xFF0000FF, bitmap.getPixel(120, 150));
    }

    @Test
    public void brushAndEraserSizesComeFromTheirDialogsAndAColourRestoresTheBrush() {
        swatch(GREEN);
        drawing.findViewById(R.id.draw_btn).performClick();
        tapInDialog(R.id.large_brush);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        stroke(60);
        // The large brush is expected to give a stroke about 30 rows tall at column 120; the int
        // arguments go to the double overload, so 2 is a tolerance of two rows for edge blending.
        assertEquals(30, thickness(screen(), 120, 0xFF00A000), 2);

        drawing.findViewById(R.id.erase_btn).performClick();
        tapInDialog(R.id.small_brush);
        stroke(60);
        Bitmap bitmap = screen();
        // An eraser stroke with the small size along the same line whitens the centre and leaves
        // about 20 of the 30 green rows, so the eraser removed about 10 rows.
        assertEquals(Color.WHITE, bitmap.getPixel(120, 60));
        assertEquals(20, thickness(bitmap, 120, 0xFF00A000), 2);

        // Picking a colour leaves eraser mode, and the next stroke uses the large brush size
        // chosen earlier (about 30 rows), not the eraser's small size.
        swatch(BLUE);
        stroke(150);
        assertEquals(30, thickness(screen(), 120, 0xFF0000FF), 2);
    }

    @Test
    public void opacityDialogShowsTheLevelAndAppliesItOnOk() {
        swatch(BLUE);
        drawing.findViewById(R.id.opacity_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView label = dialog.findViewById(R.id.opq_txt);
        assertEquals("100%", label.getText().toString());
        ((SeekBar) dialog.findViewById(R.id.opacity_seek)).setProgress(50);
        // The label follows the seek bar while it moves, before OK is pressed.
        assertEquals("50%", label.getText().toString());
        tapInDialog(R.id.opq_ok);
        stroke(60);
        int pixel = screen().getPixel(120, 60);
        // At 50% opacity over white, blue paint blends its red channel to about 127 of 255 while
        // blue stays at 255; the tolerance covers rounding of the alpha.
        assertEquals(127, Color.red(pixel), 2);
        assertEquals(255, Color.blue(pixel));

        // the opacity stays through a new colour
        swatch(GREEN);
        stroke(150);
        // Half-alpha paint on white also leaves red near 127, which shows the alpha was kept.
        assertEquals(127, Color.red(screen().getPixel(120, 150)), 2);
    }

    @Test
    public void newDrawingClearsOnlyAfterConfirming() {
        stroke(60);
        // The first swatch's tag holds a colour string, and a stroke drawn before any swatch is
        // chosen must be in that colour.
        Object highlighted = ((LinearLayout) drawing.findViewById(R.id.paint_colors)).getChildAt(0).getTag();
        assertEquals(Color.parseColor((String) highlighted), screen().getPixel(120, 60));
        drawing.findViewById(R.id.new_btn).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the confirmation keeps the stroke; only the positive answer whitens the
        // sampled pixel.
        assertFalse(screen().getPixel(120, 60) == Color.WHITE);

        drawing.findViewById(R.id.new_btn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.WHITE, screen().getPixel(120, 60));
    }

    @Test
    public void shapeGivesABlackSlateAndGlowAndMagicPaintsRainbowColours() {
        swatch(GREEN);
        drawing.findViewById(R.id.shape).performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) view.getBackground()).getColor());
        stroke(60);
        Bitmap bitmap = screen();
        assertEquals(0xFF00A000, bitmap.getPixel(120, 60));
        // A pixel 15 rows below the stroke centre must still carry some green, which the test
        // takes as the glow around the line.
        assertTrue(Color.green(bitmap.getPixel(120, 60 + 15)) > 0);

        drawing.findViewById(R.id.magic).performClick();
        stroke(150);
        int pixel = screen().getPixel(120, 150);
        // In magic mode the stroke is expected to be full green with a small red part (1 to 39), a
        // colour other than the chosen swatch.
        assertEquals(255, Color.green(pixel));
        assertTrue(Color.red(pixel) > 0 && Color.red(pixel) < 40);
    }

    @Test
    public void savesAJpegUnderDrawingImagesAfterConfirming() throws Exception {
        stroke(60);
        // The save is expected as one file in DrawingImages under the external storage root, named
        // Drawing- followed by digits.
        File dir = new File(Environment.getExternalStorageDirectory(), "DrawingImages");
        drawing.findViewById(R.id.save_btn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);

        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Drawing-\\d+\\.jpeg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeStream fills outMimeType and outWidth in the options, so the file is confirmed
            // as a JPEG as wide as the view.
            BitmapFactory.decodeStream(in, null, options);
            assertEquals("image/jpeg", options.outMimeType);
            assertEquals(view.getWidth(), options.outWidth);
        }
        assertEquals("Image Stored in SD card successfully", ShadowToast.getTextOfLatestToast());
    }
}
