package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * Helper class responsible for drawing shadow
 */
public class ShadowDrawer {
    /** Shadow path used for determining which portion of the shadow to clip out **/
    private final Path shadowPath = new Path();

    /** Paint style used to erase the shadow where it intersects with the path **/
    private Paint pathPaint = new Paint();

    /** Paint style used to set the color of the shadow **/
    private final Paint shadowPaint = new Paint();

    /** Radial gradient paint used for drawing arc shadows **/
    private final Paint radialPaint;

    /** Linear gradient paint used for drawing rectangular shadows **/
    private final Paint linearPaint;

    /** Color definitions used for gradients **/
    private int startColor, midColor, endColor;

    /** Position definitions for arc gradients **/
    private static final float RADIAL_START = 0f;
    private static final float RADIAL_MIDDLE = .5f;
    private static final float RADIAL_END = 1f;
    /**
     * Static, so every instance shares this array. drawArcShadow overwrites entries 1 and 2 before
     * each use, and entries 0 and 3 stay fixed.
     */
    private static final float[] radialPositions = new float[]{
            RADIAL_START, RADIAL_START, RADIAL_MIDDLE, RADIAL_END
    };

    /** Position definitions for rectangular gradients **/
    private static final float[] linearPositions = new float[]{0, 0.5f, 1f};

    /** Reusable array for storing arc gradient colors **/
    private static final int[] radialColors = new int[4];

    /** Reusable array for storing rectangular gradient colors **/
    private static final int[] linearColors = new int[3];

    /**
     * Default constructor defaults to a black shadow
     */
    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(final int shadowColor) {
        setShadowColor(shadowColor);

        pathPaint.setColor(Color.TRANSPARENT);

        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);

        // Copies the dither flag and fill style from radialPaint.
        linearPaint = new Paint(radialPaint);
    }

    /**
     * A negative sweep draws a plain shadow wedge. Otherwise the arc's own wedge is clipped out
     * and the caller's bounds are grown by shadowSize in place.
     */
    public void drawArcShadow(final Canvas canvas, final Matrix matrix, RectF bounds, final int shadowSize, float startAngle, float sweepAngle) {
        // A negative sweep draws the arc without clipping out its own path
        final boolean drawingCompleteArc = sweepAngle < 0;

        final Path path = shadowPath;

        if (drawingCompleteArc) {
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();

            // Enlarges the caller's RectF outward, so the gradient reaches shadowSize past the
            // arc.
            bounds.inset(-shadowSize, -shadowSize);

            // The colour order is reversed from the complete-arc case, so the shadow fades outward
            // from the arc edge.
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        }

        final float radius = bounds.width() / 2f;
        // Empty or inverted bounds give no radius. Returning here also avoids dividing by zero
        // below.
        if (radius <= 0f) {
            return;
        }

        // Confines the gradient to the outer shadowSize band. Example: radius 40 and shadowSize 8
        // give 0.8, so the middle stop is 0.9.
        final float startRatio = 1f - (shadowSize / radius);
        radialPositions[1] = startRatio;
        radialPositions[2] = startRatio + ((1f - startRatio) / 2f);

        radialPaint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), radius, radialColors, radialPositions, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        if (!drawingCompleteArc){
            // Leaves the arc's own wedge unpainted so the shadow appears only outside it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, pathPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, radialPaint);
        canvas.restore();
    }

    public void drawRectShadow(final Canvas canvas, final Matrix matrix, RectF bounds, final int shadowSize) {
        // Together with the offset, this raises the top by shadowSize and keeps the bottom
        // unchanged. Example: top 10, bottom 50, size 5 give top 5, bottom 50. This mutates the
        // caller's RectF.
        bounds.bottom += shadowSize;
        bounds.offset(0, -shadowSize);

        linearColors[0] = startColor;
        linearColors[1] = midColor;
        linearColors[2] = endColor;

        // The gradient is vertical, running from startColor at the top to endColor at the bottom.
        linearPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, linearColors, linearPositions, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, linearPaint);
        canvas.restore();
    }

    public Paint getShadowPaint() {
        return shadowPaint;
    }

    public void setShadowColor(final int color) {
        endColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        startColor = ColorUtils.setAlphaComponent(color, 0);
        // shadowPaint shares endColor, the last stop of both gradients.
        shadowPaint.setColor(endColor);
    }
}
