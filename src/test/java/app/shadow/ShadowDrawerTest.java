/*
 * Draws ShadowDrawer's rectangle and arc shadows in blue onto a 100 by 100 bitmap using native
 * graphics, then reads pixel alpha to see where shadow landed and how it fades. Each draw call
 * also changes the RectF it is given, and the tests pin that change down.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowDrawerTest {

    private final Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(bitmap);
    private final ShadowDrawer drawer = new ShadowDrawer(Color.BLUE);

    /**
     * The new bitmap starts fully transparent, so alpha alone shows where anything was painted.
     */
    private int alpha(int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y));
    }

    @Test
    public void rectShadowRisesByItsSizeAndDarkensDownwards() {
        // Top edge at 40 with size 20: the bounds come back with top 20, so the shadow spans y 20
        // to 80. y 15 stays clear, alpha rises from y 22 through 50 to 78, and x 95 lies outside
        // the 10 to 90 width.
        RectF bounds = new RectF(10, 40, 90, 80);
        drawer.drawRectShadow(canvas, new Matrix(), bounds, 20);

        assertEquals(new RectF(10, 20, 90, 80), bounds);
        assertEquals(0, alpha(50, 15));
        assertTrue(alpha(50, 22) < alpha(50, 50));
        assertTrue(alpha(50, 50) < alpha(50, 78));
        int shade = bitmap.getPixel(50, 78);
        assertTrue(Color.blue(shade) > 200 && Color.red(shade) < 50);
        assertEquals(0, alpha(95, 50));
    }

    @Test
    public void arcShadowLeavesTheArcClearAndShadesOutside() {
        // Size 8 grows the square by 8 on every side, from 10..90 to 2..98. With a sweep of 90
        // from angle 0, point 70,70 inside the arc stays clear, 81,81 just past its radius of 40
        // is shaded, and 20,20 in the unswept upper-left stays clear.
        RectF bounds = new RectF(10, 10, 90, 90);
        drawer.drawArcShadow(canvas, new Matrix(), bounds, 8, 0, 90);

        assertEquals(new RectF(2, 2, 98, 98), bounds);
        assertEquals(0, alpha(70, 70));
        assertTrue(alpha(81, 81) > 0);
        assertEquals(0, alpha(20, 20));
    }

    @Test
    public void completeArcShadowFadesOutwardWithinBounds() {
        RectF bounds = new RectF(10, 10, 90, 90);
        // A negative sweep leaves the bounds unchanged and shades inward from the edge. 76,24 lies
        // inside the 40 radius near the edge in the upper-right and is shaded. 60,40 near the
        // centre and 60,60 in the lower-right stay clear.
        drawer.drawArcShadow(canvas, new Matrix(), bounds, 8, 0, -90);

        assertEquals(new RectF(10, 10, 90, 90), bounds);
        assertEquals(0, alpha(60, 40));
        assertTrue(alpha(76, 24) > 0);
        assertEquals(0, alpha(60, 60));
    }
}
