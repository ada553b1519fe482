/*
 * Shows a picture scaled to the view and lets touches either flood-fill a region or paint freehand
 * strokes onto it. setBitmap supplies the source picture, and onSizeChanged scales it into
 * currentBitmap and wraps that bitmap in bitmapCanvas. Every later edit lands in that one bitmap,
 * which onDraw paints with the unfinished stroke on top. In fill mode a tap reads the touched
 * pixel's colour, skips it if the colour is in fillBoundaryColors, and otherwise hands the bitmap
 * to a FillTask that fills on a worker thread and redraws when done. In brush mode a stroke builds
 * up in strokePath and is drawn into the bitmap when the finger lifts.
 */
package com.torvivan.englishkidsapp.utils.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;

import app.sysabex.AppUtils;

/**
 * Order of use: construct (from layout XML, through the Context/AttributeSet constructor), call
 * setBitmap, then let layout call onSizeChanged. Only after that do currentBitmap and bitmapCanvas
 * exist for onDraw, touches and rescaleBitmap.
 */
public class FloodFillDrawingView extends View {

    /**
     * Package-private and with no setter here, so it starts in fill mode and only code in this
     * package can switch it to DRAW_MODE_BRUSH.
     */
    int drawMode = DRAW_MODE_FILL;
    /**
     * Stored as an ARGB int because it is handed straight to FillTask as the fill colour, besides
     * being set on brushPaint.
     */
    private int brushColor = Color.BLACK;
    /**
     * Holds the stroke width in pixels. setBrushSize stores the dp value already converted, so a
     * later read gives pixels, not the number the caller passed.
     */
    private float brushSize;
    /**
     * Kept apart from brushSize and only stored and returned here. initPaints also uses it, as 20
     * raw pixels with no dp conversion, for the first stroke width.
     */
    private float lastBrushSize;
    /**
     * Mirrors the last setErase argument. The paint's xfermode, not this flag, decides what
     * drawing does.
     */
    private boolean erasing = false;
    //canvas
    private Canvas bitmapCanvas;
    //canvas bitmap
    private Bitmap currentBitmap;
    /**
     * Never drawn to. Each rebuild of currentBitmap starts from it again, so it must stay
     * unrecycled for as long as the view may be resized or rescaled.
     */
    private Bitmap sourceBitmap;

    /**
     * Shared by the live preview in onDraw and the commit in onTouchEvent, so colour, width and
     * erase mode look the same in both.
     */
    private Paint brushPaint;
    //stroke
    private Path strokePath;
    //drawing mode
    private static final int DRAW_MODE_FILL = 0;
    /**
     * Only the values 0 and 1 are tested; any drawMode other than DRAW_MODE_BRUSH behaves as fill
     * mode.
     */
    private static final int DRAW_MODE_BRUSH = 1;

    /**
     * Created with DITHER_FLAG and used only to blit currentBitmap in onDraw.
     */
    private Paint bitmapPaint;
    /**
     * Set on every onSizeChanged, even a zero one, and read by rescaleBitmap as the target size.
     */
    private int viewHeight;
    private int viewWidth;
    /**
     * The colour read from the touched pixel on the last fill tap. The check against
     * fillBoundaryColors and the new FillTask both use this value.
     */
    private int targetColor;

    /**
     * Holds only the most recently started task. A new tap overwrites it, so cancelFill can reach
     * just the latest fill.
     */
    private FillTask fillTask;

    /**
     * Does nothing when no fill has run yet. Once cancelled, AsyncTask skips onPostExecute, so a
     * cancelled fill gets no invalidate from the task itself.
     */
    public void cancelFill() {
        if (fillTask != null) {
            // Passing true lets the worker thread be interrupted as well as marked cancelled.
            fillTask.cancel(true);
        }
    }

    /**
     * Requires onSizeChanged to have run already, because viewWidth and viewHeight are set there.
     * The canvas is moved to the new bitmap. The old currentBitmap is recycled before it is replaced, so any reference
     * obtained earlier from getCurrentBitmap must not be drawn or read afterwards.
     */
    public void rescaleBitmap() {
        // Rebuilding from sourceBitmap throws away every stroke and fill committed so far; the
        // view returns to the plain picture.
        currentBitmap.recycle();
        // Uses the stored view size, not the bitmap's size, with filtering on, so the picture
        // fills the view whatever its own size.
        currentBitmap = Bitmap.createScaledBitmap(sourceBitmap, viewWidth, viewHeight, true);
        // The old canvas drew into the recycled bitmap, so a new one is needed before the next
        // stroke commit in onTouchEvent.
        bitmapCanvas = new Canvas(currentBitmap);
        // Only a request to the runtime; nothing here depends on a collection having happened.
        System.gc();
        // Schedules onDraw so the fresh bitmap replaces what is on screen.
        invalidate();
    }

    public Bitmap getCurrentBitmap() {
        // Returns the live bitmap that strokes and fills change in place, not a copy, so a caller
        // sees later edits and loses it on the next rescaleBitmap.
        return currentBitmap;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    /**
     * An inner, non-static class, so it can call the view's invalidate. Its result type is Void;
     * the only output is the change made to the bitmap.
     */
    class FillTask extends AsyncTask<Void, Integer, Void> {

        /**
         * The same object as the view's currentBitmap at tap time, so the fill writes straight
         * into what onDraw paints.
         */
        Bitmap bitmap;
        /**
         * Pixel coordinates already cut to ints from the touch position.
         */
        Point startPoint;
        int fillColor;
        /**
         * Shadows the view's targetColor of the same name; inside the task it always means the
         * value captured when the task was built.
         */
        int targetColor;

        /**
         * The caller passes the brush colour third, as fillColor, and the tapped pixel's colour
         * fourth, as targetColor, the colour under the finger that the fill replaces.
         */
        public FillTask(Bitmap bitmap, Point startPoint, int fillColor, int targetColor) {
            this.bitmap = bitmap;
            this.startPoint = startPoint;
            this.fillColor = fillColor;
            this.targetColor = targetColor;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // FloodFiller takes the target colour before the fill colour, the reverse of this
            // task's constructor. Example: a red brush tapped on a white area gives FillTask(bmp,
            // p, red, white) and then FloodFiller(bmp, white, red).
            FloodFiller filler = new FloodFiller(bitmap, targetColor, fillColor);
            // Applied before fillAt, so the setting is in place for the whole fill.
            filler.setTolerance(100);
            // The fill runs through AppUtils.runSafely as a lambda, on the AsyncTask worker thread
            // rather than the UI thread.
            AppUtils.runSafely(() -> fillFrom(filler));
            // Nothing to return; Void only allows null.
            return null;
        }

        private void fillFrom(FloodFiller filler) {
            // Starts the fill at the tapped pixel; the bitmap is changed in place.
            filler.fillAt(startPoint.x, startPoint.y);
        }

        /**
         * Runs on the UI thread after doInBackground returns, and only when the task was not
         * cancelled.
         */
        @Override
        protected void onPostExecute(Void result) {
            // The fill changed pixels without any redraw being asked for, so this call makes the
            // filled region appear.
            invalidate();
        }

    }

    public FloodFillDrawingView(Context context, AttributeSet attrs) {
        // The AttributeSet is only passed to View; no custom attributes are read here.
        super(context, attrs);
        // Turns on the View drawing cache for this view.
        setDrawingCacheEnabled(true);

        // Each string is parsed to an ARGB int with alpha 0xFF, because a six-digit colour string
        // is opaque. onTouchEvent compares the raw pixel with HashSet.contains, so only an exact
        // match, alpha included, blocks a fill. Entries repeated in this list, such as #FDFDFD
        // here and a few lines below, collapse into one set element.
        fillBoundaryColors.add(Color.parseColor("#FDFDFD"));
        fillBoundaryColors.add(Color.parseColor("#FEFEFE"));
        fillBoundaryColors.add(Color.parseColor("#FCFCFC"));
        fillBoundaryColors.add(Color.parseColor("#FAFAFA"));
        fillBoundaryColors.add(Color.parseColor("#FBFBFB"));
        fillBoundaryColors.add(Color.parseColor("#F6F6F6"));
        fillBoundaryColors.add(Color.parseColor("#F1F1F1"));
        fillBoundaryColors.add(Color.parseColor("#EDEDED"));
        fillBoundaryColors.add(Color.parseColor("#E9E9E9"));
        fillBoundaryColors.add(Color.parseColor("#E4E4E4"));
        fillBoundaryColors.add(Color.parseColor("#E0E0E0"));
        fillBoundaryColors.add(Color.parseColor("#F9F9F8"));
        fillBoundaryColors.add(Color.parseColor("#F3F3F3"));
        fillBoundaryColors.add(Color.parseColor("#F2F2F2"));
        fillBoundaryColors.add(Color.parseColor("#EFEFEF"));
        fillBoundaryColors.add(Color.parseColor("#F8F8F8"));
        fillBoundaryColors.add(Color.parseColor("#FDFDFD"));
        fillBoundaryColors.add(Color.parseColor("#E3E3E3"));
        fillBoundaryColors.add(Color.parseColor("#F5F5F5"));
        fillBoundaryColors.add(Color.parseColor("#FAF9F9"));
        fillBoundaryColors.add(Color.parseColor("#EEEEEE"));
        fillBoundaryColors.add(Color.parseColor("#F6F5F5"));
        fillBoundaryColors.add(Color.parseColor("#CBCBCB"));
        fillBoundaryColors.add(Color.parseColor("#F7F7F7"));
        fillBoundaryColors.add(Color.parseColor("#F7F6F6"));
        fillBoundaryColors.add(Color.parseColor("#FBFAFA"));
        fillBoundaryColors.add(Color.parseColor("#E8E8E8"));
        fillBoundaryColors.add(Color.parseColor("#F4F4F4"));
        fillBoundaryColors.add(Color.parseColor("#FCFBFB"));
        fillBoundaryColors.add(Color.parseColor("#F9F9F9"));
        fillBoundaryColors.add(Color.parseColor("#FCFCFB"));
        fillBoundaryColors.add(Color.parseColor("#F0F0F0"));
        fillBoundaryColors.add(Color.parseColor("#EDEDED"));
        fillBoundaryColors.add(Color.parseColor("#EAEAEA"));
        fillBoundaryColors.add(Color.parseColor("#C9C9C9"));
        fillBoundaryColors.add(Color.parseColor("#CDCDCD"));
        fillBoundaryColors.add(Color.parseColor("#ECECEC"));
        fillBoundaryColors.add(Color.parseColor("#EEEEEE"));
        fillBoundaryColors.add(Color.parseColor("#CACACA"));
        fillBoundaryColors.add(Color.parseColor("#DFDFDF"));
        fillBoundaryColors.add(Color.parseColor("#CFCFCF"));
        fillBoundaryColors.add(Color.parseColor("#DCDCDC"));
        fillBoundaryColors.add(Color.parseColor("#E7E7E7"));
        fillBoundaryColors.add(Color.parseColor("#D3D3D3"));
        fillBoundaryColors.add(Color.parseColor("#E5E5E5"));
        fillBoundaryColors.add(Color.parseColor("#EBEBEB"));
        fillBoundaryColors.add(Color.parseColor("#AAAAAA"));
        fillBoundaryColors.add(Color.parseColor("#C1C1C1"));
        fillBoundaryColors.add(Color.parseColor("#D5D5D5"));
        fillBoundaryColors.add(Color.parseColor("#ABABAB"));
        fillBoundaryColors.add(Color.parseColor("#A4A4A4"));
        fillBoundaryColors.add(Color.parseColor("#B5B5B5"));
        fillBoundaryColors.add(Color.parseColor("#9D9D9D"));
        fillBoundaryColors.add(Color.parseColor("#9E9D9D"));
        fillBoundaryColors.add(Color.parseColor("#9D9E9D"));
        fillBoundaryColors.add(Color.parseColor("#9E9E9E"));
        fillBoundaryColors.add(Color.parseColor("#908F8F"));
        fillBoundaryColors.add(Color.parseColor("#A5A5A5"));
        fillBoundaryColors.add(Color.parseColor("#D0D0D0"));
        fillBoundaryColors.add(Color.parseColor("#A0A0A0"));
        fillBoundaryColors.add(Color.parseColor("#A8A8A8"));
        fillBoundaryColors.add(Color.parseColor("#C3C3C3"));
        fillBoundaryColors.add(Color.parseColor("#D4D4D4"));
        fillBoundaryColors.add(Color.parseColor("#D2D2D2"));
        fillBoundaryColors.add(Color.parseColor("#B2B2B2"));
        fillBoundaryColors.add(Color.parseColor("#999999"));
        fillBoundaryColors.add(Color.parseColor("#8E8E8E"));
        fillBoundaryColors.add(Color.parseColor("#8A8A8A"));
        fillBoundaryColors.add(Color.parseColor("#8E8D8E"));
        fillBoundaryColors.add(Color.parseColor("#989998"));
        fillBoundaryColors.add(Color.parseColor("#8A8A8A"));
        fillBoundaryColors.add(Color.parseColor("#9B9B9B"));
        fillBoundaryColors.add(Color.parseColor("#959595"));
        fillBoundaryColors.add(Color.parseColor("#858585"));
        fillBoundaryColors.add(Color.parseColor("#B7B6B6"));
        fillBoundaryColors.add(Color.parseColor("#B3B2B2"));
        fillBoundaryColors.add(Color.parseColor("#B3B3B3"));
        fillBoundaryColors.add(Color.parseColor("#C2C2C2"));
        fillBoundaryColors.add(Color.parseColor("#B0B0B0"));
        fillBoundaryColors.add(Color.parseColor("#C8C8C8"));
        fillBoundaryColors.add(Color.parseColor("#BABABA"));
        fillBoundaryColors.add(Color.parseColor("#F8F7F7"));
        fillBoundaryColors.add(Color.parseColor("#BCBCBC"));
        fillBoundaryColors.add(Color.parseColor("#C7C7C7"));
        fillBoundaryColors.add(Color.parseColor("#E2E2E2"));
        fillBoundaryColors.add(Color.parseColor("#B9B9B9"));
        fillBoundaryColors.add(Color.parseColor("#787878"));
        fillBoundaryColors.add(Color.parseColor("#7A7A7A"));
        fillBoundaryColors.add(Color.parseColor("#7D7D7D"));
        fillBoundaryColors.add(Color.parseColor("#858585"));
        fillBoundaryColors.add(Color.parseColor("#6E6E6E"));
        fillBoundaryColors.add(Color.parseColor("#919191"));
        fillBoundaryColors.add(Color.parseColor("#838383"));
        fillBoundaryColors.add(Color.parseColor("#929292"));
        fillBoundaryColors.add(Color.parseColor("#FAF9FA"));
        fillBoundaryColors.add(Color.parseColor("#E2E1E1"));
        fillBoundaryColors.add(Color.parseColor("#DDDCDD"));
        fillBoundaryColors.add(Color.parseColor("#C3C3C2"));
        fillBoundaryColors.add(Color.parseColor("#969696"));
        fillBoundaryColors.add(Color.parseColor("#818181"));
        fillBoundaryColors.add(Color.parseColor("#9B9B9B"));
        fillBoundaryColors.add(Color.parseColor("#D0CFD0"));
        fillBoundaryColors.add(Color.parseColor("#A3A4A3"));
        fillBoundaryColors.add(Color.parseColor("#909090"));
        fillBoundaryColors.add(Color.parseColor("#656665"));
        fillBoundaryColors.add(Color.parseColor("#DBDADB"));
        fillBoundaryColors.add(Color.parseColor("#B2B3B2"));
        fillBoundaryColors.add(Color.parseColor("#888888"));
        fillBoundaryColors.add(Color.parseColor("#7F7F7F"));
        fillBoundaryColors.add(Color.parseColor("#ADADAD"));
        fillBoundaryColors.add(Color.parseColor("#777777"));
        fillBoundaryColors.add(Color.parseColor("#B4B4B4"));
        fillBoundaryColors.add(Color.parseColor("#A9A9A9"));
        fillBoundaryColors.add(Color.parseColor("#C6C6C6"));
        fillBoundaryColors.add(Color.parseColor("#A2A2A2"));
        fillBoundaryColors.add(Color.parseColor("#7E7E7E"));
        fillBoundaryColors.add(Color.parseColor("#757575"));
        fillBoundaryColors.add(Color.parseColor("#A7A7A7"));
        fillBoundaryColors.add(Color.parseColor("#979797"));
        fillBoundaryColors.add(Color.parseColor("#656565"));
        fillBoundaryColors.add(Color.parseColor("#D1D1D1"));
        fillBoundaryColors.add(Color.parseColor("#DADADA"));
        fillBoundaryColors.add(Color.parseColor("#C4C4C4"));
        fillBoundaryColors.add(Color.parseColor("#D9D9D9"));
        fillBoundaryColors.add(Color.parseColor("#AEAEAE"));
        fillBoundaryColors.add(Color.parseColor("#A6A6A6"));
        fillBoundaryColors.add(Color.parseColor("#CECECE"));
        fillBoundaryColors.add(Color.parseColor("#858594"));
        fillBoundaryColors.add(Color.parseColor("#A3A3A3"));
        fillBoundaryColors.add(Color.parseColor("#F8F8F7"));
        fillBoundaryColors.add(Color.parseColor("#FAFAF9"));
        fillBoundaryColors.add(Color.parseColor("#F9F8F8"));
        fillBoundaryColors.add(Color.parseColor("#DEDEDE"));
        fillBoundaryColors.add(Color.parseColor("#C5C5C5"));
        fillBoundaryColors.add(Color.parseColor("#ECEBEB"));
        fillBoundaryColors.add(Color.parseColor("#CCCBCB"));
        fillBoundaryColors.add(Color.parseColor("#9C9C9C"));
        fillBoundaryColors.add(Color.parseColor("#2F2F2F"));
        fillBoundaryColors.add(Color.parseColor("#484747"));
        fillBoundaryColors.add(Color.parseColor("#9A9A9A"));
        fillBoundaryColors.add(Color.parseColor("#9A9A99"));
        fillBoundaryColors.add(Color.parseColor("#ACACAC"));
        fillBoundaryColors.add(Color.parseColor("#C5C4C4"));
        fillBoundaryColors.add(Color.parseColor("#BBBBBB"));
        fillBoundaryColors.add(Color.parseColor("#B8B8B8"));
        fillBoundaryColors.add(Color.parseColor("#BFBFBF"));
        fillBoundaryColors.add(Color.parseColor("#A8A7A7"));
        fillBoundaryColors.add(Color.parseColor("#969595"));
        fillBoundaryColors.add(Color.parseColor("#9F9F9E"));
        fillBoundaryColors.add(Color.parseColor("#AAA9A9"));
        fillBoundaryColors.add(Color.parseColor("#DBDBDB"));
        fillBoundaryColors.add(Color.parseColor("#ABAAAA"));
        fillBoundaryColors.add(Color.parseColor("#D7D7D6"));
        fillBoundaryColors.add(Color.parseColor("#BFC0BF"));
        fillBoundaryColors.add(Color.parseColor("#D2D1D1"));
        fillBoundaryColors.add(Color.parseColor("#5C5C5C"));
        fillBoundaryColors.add(Color.parseColor("#D7D7D7"));
        fillBoundaryColors.add(Color.parseColor("#C0C0C0"));
        fillBoundaryColors.add(Color.parseColor("#DDDDDD"));
        fillBoundaryColors.add(Color.parseColor("#B5B6B5"));
        fillBoundaryColors.add(Color.parseColor("#BEBEBE"));
        fillBoundaryColors.add(Color.parseColor("#CACAC9"));
        fillBoundaryColors.add(Color.parseColor("#8B8B8B"));
        fillBoundaryColors.add(Color.parseColor("#868686"));
        fillBoundaryColors.add(Color.parseColor("#515151"));
        fillBoundaryColors.add(Color.parseColor("#818281"));
        fillBoundaryColors.add(Color.parseColor("#6D6E6E"));
        fillBoundaryColors.add(Color.parseColor("#A4A5A4"));
        fillBoundaryColors.add(Color.parseColor("#8C8C8C"));
        fillBoundaryColors.add(Color.parseColor("#C5C5C4"));
        fillBoundaryColors.add(Color.parseColor("#E6E6E6"));
        fillBoundaryColors.add(Color.parseColor("#E1E1E1"));
        fillBoundaryColors.add(Color.parseColor("#BDBDBD"));
        fillBoundaryColors.add(Color.parseColor("#D8D8D8"));
        fillBoundaryColors.add(Color.parseColor("#D6D6D6"));
        fillBoundaryColors.add(Color.parseColor("#848484"));
        fillBoundaryColors.add(Color.parseColor("#CBCBCA"));
        fillBoundaryColors.add(Color.parseColor("#F4F3F3"));
        fillBoundaryColors.add(Color.parseColor("#C0BFBF"));
        fillBoundaryColors.add(Color.parseColor("#BBBABA"));
        fillBoundaryColors.add(Color.parseColor("#BFBEBE"));
        fillBoundaryColors.add(Color.parseColor("#D6D5D5"));
        fillBoundaryColors.add(Color.parseColor("#DBDADA"));
        fillBoundaryColors.add(Color.parseColor("#DAD9D9"));
        fillBoundaryColors.add(Color.parseColor("#F3F2F2"));
        fillBoundaryColors.add(Color.parseColor("#B0AFAF"));
        fillBoundaryColors.add(Color.parseColor("#F1F0F0"));
        fillBoundaryColors.add(Color.parseColor("#D5D4D4"));
        fillBoundaryColors.add(Color.parseColor("#EAE9E9"));
        fillBoundaryColors.add(Color.parseColor("#7D7E7D"));
        fillBoundaryColors.add(Color.parseColor("#C4C3C3"));
        fillBoundaryColors.add(Color.parseColor("#D1D0D0"));
        fillBoundaryColors.add(Color.parseColor("#A1A1A1"));
        fillBoundaryColors.add(Color.parseColor("#A3A2A2"));
        fillBoundaryColors.add(Color.parseColor("#CDCECD"));
        fillBoundaryColors.add(Color.parseColor("#6B6B6B"));
        fillBoundaryColors.add(Color.parseColor("#868685"));
        fillBoundaryColors.add(Color.parseColor("#E4E3E3"));
        fillBoundaryColors.add(Color.parseColor("#848483"));
        fillBoundaryColors.add(Color.parseColor("#D0CFCF"));
        fillBoundaryColors.add(Color.parseColor("#F4F4F5"));
        fillBoundaryColors.add(Color.parseColor("#CCCCCC"));
        fillBoundaryColors.add(Color.parseColor("#EEEEED"));
        fillBoundaryColors.add(Color.parseColor("#FCFCF9"));
        fillBoundaryColors.add(Color.parseColor("#F5F4F4"));
        fillBoundaryColors.add(Color.parseColor("#FBFCFC"));
        fillBoundaryColors.add(Color.parseColor("#FEFDFD"));
        fillBoundaryColors.add(Color.parseColor("#FFFEFE"));
        fillBoundaryColors.add(Color.parseColor("#F2F2F1"));
        fillBoundaryColors.add(Color.parseColor("#E2E2E1"));
        fillBoundaryColors.add(Color.parseColor("#F7F7F6"));
        fillBoundaryColors.add(Color.parseColor("#FDFDFC"));
        fillBoundaryColors.add(Color.parseColor("#E7E7E6"));
        fillBoundaryColors.add(Color.parseColor("#B5B5B4"));
        fillBoundaryColors.add(Color.parseColor("#D8D8D9"));
        fillBoundaryColors.add(Color.parseColor("#FDFCFC"));
        fillBoundaryColors.add(Color.parseColor("#FEFEFD"));
        fillBoundaryColors.add(Color.parseColor("#D7D6D6"));
        fillBoundaryColors.add(Color.parseColor("#FBFBFC"));
        fillBoundaryColors.add(Color.parseColor("#FAFBFC"));
        fillBoundaryColors.add(Color.parseColor("#FBFBFA"));
        fillBoundaryColors.add(Color.parseColor("#FAFBFB"));
        fillBoundaryColors.add(Color.parseColor("#FCFCFD"));
        fillBoundaryColors.add(Color.parseColor("#FDFCFD"));
        fillBoundaryColors.add(Color.parseColor("#F7F8F8"));
        fillBoundaryColors.add(Color.parseColor("#7C7C7C"));
        fillBoundaryColors.add(Color.parseColor("#7B7B7B"));
        fillBoundaryColors.add(Color.parseColor("#8D8D8D"));
        fillBoundaryColors.add(Color.parseColor("#797979"));
        fillBoundaryColors.add(Color.parseColor("#5F5F5F"));
        fillBoundaryColors.add(Color.parseColor("#727272"));
        fillBoundaryColors.add(Color.parseColor("#686868"));
        fillBoundaryColors.add(Color.parseColor("#5F5F5F"));
        fillBoundaryColors.add(Color.parseColor("#B6B6B6"));
        fillBoundaryColors.add(Color.parseColor("#B1B1B1"));
        fillBoundaryColors.add(Color.parseColor("#898989"));
        fillBoundaryColors.add(Color.parseColor("#747474"));
        fillBoundaryColors.add(Color.parseColor("#6F6F6F"));
        fillBoundaryColors.add(Color.parseColor("#4C4C4C"));
        fillBoundaryColors.add(Color.parseColor("#5D5D5D"));
        fillBoundaryColors.add(Color.parseColor("#5E5E5E"));
        fillBoundaryColors.add(Color.parseColor("#5B5B5B"));
        fillBoundaryColors.add(Color.parseColor("#565656"));
        fillBoundaryColors.add(Color.parseColor("#707070"));
        fillBoundaryColors.add(Color.parseColor("#828282"));
        fillBoundaryColors.add(Color.parseColor("#939393"));
        fillBoundaryColors.add(Color.parseColor("#767676"));
        fillBoundaryColors.add(Color.parseColor("#676767"));
        fillBoundaryColors.add(Color.parseColor("#636363"));
        fillBoundaryColors.add(Color.parseColor("#606060"));
        fillBoundaryColors.add(Color.parseColor("#5B5B5B"));
        fillBoundaryColors.add(Color.parseColor("#6D6D6D"));

        // Further entries for the same set. The order or grouping of the adds has no effect,
        // because lookup is by exact value only.
        fillBoundaryColors.add(Color.parseColor("#010101"));
        fillBoundaryColors.add(Color.parseColor("#020202"));
        fillBoundaryColors.add(Color.parseColor("#030303"));
        fillBoundaryColors.add(Color.parseColor("#040404"));
        fillBoundaryColors.add(Color.parseColor("#050505"));
        fillBoundaryColors.add(Color.parseColor("#060606"));
        fillBoundaryColors.add(Color.parseColor("#070707"));
        fillBoundaryColors.add(Color.parseColor("#080808"));
        fillBoundaryColors.add(Color.parseColor("#090909"));
        fillBoundaryColors.add(Color.parseColor("#101010"));
        fillBoundaryColors.add(Color.parseColor("#111111"));
        fillBoundaryColors.add(Color.parseColor("#121212"));
        fillBoundaryColors.add(Color.parseColor("#131313"));
        fillBoundaryColors.add(Color.parseColor("#141414"));
        fillBoundaryColors.add(Color.parseColor("#151515"));
        fillBoundaryColors.add(Color.parseColor("#161616"));
        fillBoundaryColors.add(Color.parseColor("#171717"));
        fillBoundaryColors.add(Color.parseColor("#181818"));
        fillBoundaryColors.add(Color.parseColor("#191919"));
        fillBoundaryColors.add(Color.parseColor("#0E0E0E"));
        fillBoundaryColors.add(Color.parseColor("#212121"));
        fillBoundaryColors.add(Color.parseColor("#0B0B0B"));
        fillBoundaryColors.add(Color.parseColor("#373737"));
        fillBoundaryColors.add(Color.parseColor("#484848"));
        fillBoundaryColors.add(Color.parseColor("#0C0C0C"));
        fillBoundaryColors.add(Color.parseColor("#272727"));
        fillBoundaryColors.add(Color.parseColor("#282828"));
        fillBoundaryColors.add(Color.parseColor("#383838"));
        fillBoundaryColors.add(Color.parseColor("#1C1C1C"));
        fillBoundaryColors.add(Color.parseColor("#414141"));
        fillBoundaryColors.add(Color.parseColor("#2D2D2D"));
        fillBoundaryColors.add(Color.parseColor("#222222"));
        fillBoundaryColors.add(Color.parseColor("#575757"));
        fillBoundaryColors.add(Color.parseColor("#0A0A0A"));
        fillBoundaryColors.add(Color.parseColor("#313131"));
        fillBoundaryColors.add(Color.parseColor("#4B4B4B"));
        fillBoundaryColors.add(Color.parseColor("#2C2C2C"));
        fillBoundaryColors.add(Color.parseColor("#9F9F9F"));
        fillBoundaryColors.add(Color.parseColor("#202020"));
        fillBoundaryColors.add(Color.parseColor("#1D1D1D"));
        fillBoundaryColors.add(Color.parseColor("#353535"));
        fillBoundaryColors.add(Color.parseColor("#393939"));
        fillBoundaryColors.add(Color.parseColor("#424242"));
        fillBoundaryColors.add(Color.parseColor("#555555"));
        fillBoundaryColors.add(Color.parseColor("#434343"));
        fillBoundaryColors.add(Color.parseColor("#262626"));
        fillBoundaryColors.add(Color.parseColor("#252525"));
        fillBoundaryColors.add(Color.parseColor("#232323"));
        fillBoundaryColors.add(Color.parseColor("#292929"));
        fillBoundaryColors.add(Color.parseColor("#303030"));
        fillBoundaryColors.add(Color.parseColor("#333333"));
        fillBoundaryColors.add(Color.parseColor("#363636"));
        fillBoundaryColors.add(Color.parseColor("#323232"));
        fillBoundaryColors.add(Color.parseColor("#343434"));
        fillBoundaryColors.add(Color.parseColor("#1A1A1A"));
        fillBoundaryColors.add(Color.parseColor("#2B2B2B"));
        fillBoundaryColors.add(Color.parseColor("#1B1B1B"));
        fillBoundaryColors.add(Color.parseColor("#0F0F0F"));
        fillBoundaryColors.add(Color.parseColor("#505050"));
        fillBoundaryColors.add(Color.parseColor("#525252"));
        fillBoundaryColors.add(Color.parseColor("#535353"));
        fillBoundaryColors.add(Color.parseColor("#545454"));
        fillBoundaryColors.add(Color.parseColor("#585858"));
        fillBoundaryColors.add(Color.parseColor("#595959"));
        fillBoundaryColors.add(Color.parseColor("#4F4F4F"));
        fillBoundaryColors.add(Color.parseColor("#444444"));
        fillBoundaryColors.add(Color.parseColor("#464646"));
        fillBoundaryColors.add(Color.parseColor("#454545"));
        fillBoundaryColors.add(Color.parseColor("#474747"));
        fillBoundaryColors.add(Color.parseColor("#494949"));
        fillBoundaryColors.add(Color.parseColor("#3E3E3E"));
        fillBoundaryColors.add(Color.parseColor("#1E1E1E"));
        fillBoundaryColors.add(Color.parseColor("#3D3D3D"));
        fillBoundaryColors.add(Color.parseColor("#4D4D4D"));
        fillBoundaryColors.add(Color.parseColor("#3C3C3C"));
        fillBoundaryColors.add(Color.parseColor("#6C6C6C"));
        fillBoundaryColors.add(Color.parseColor("#878787"));
        fillBoundaryColors.add(Color.parseColor("#949494"));
        fillBoundaryColors.add(Color.parseColor("#989898"));
        fillBoundaryColors.add(Color.parseColor("#2A2A2A"));
        fillBoundaryColors.add(Color.parseColor("#3A3A3A"));
        fillBoundaryColors.add(Color.parseColor("#4A4A4A"));
        fillBoundaryColors.add(Color.parseColor("#5A5A5A"));
        fillBoundaryColors.add(Color.parseColor("#6A6A6A"));
        fillBoundaryColors.add(Color.parseColor("#1F1F1F"));
        fillBoundaryColors.add(Color.parseColor("#3F3F3F"));
        fillBoundaryColors.add(Color.parseColor("#8F8F8F"));
        fillBoundaryColors.add(Color.parseColor("#717171"));
        fillBoundaryColors.add(Color.parseColor("#737373"));
        fillBoundaryColors.add(Color.parseColor("#4E4E4E"));
        fillBoundaryColors.add(Color.parseColor("#2E2E2E"));
        fillBoundaryColors.add(Color.parseColor("#616161"));
        fillBoundaryColors.add(Color.parseColor("#626262"));
        fillBoundaryColors.add(Color.parseColor("#646464"));
        fillBoundaryColors.add(Color.parseColor("#666666"));
        fillBoundaryColors.add(Color.parseColor("#696969"));
        fillBoundaryColors.add(Color.parseColor("#808080"));
        fillBoundaryColors.add(Color.parseColor("#404040"));
        fillBoundaryColors.add(Color.parseColor("#3B3B3B"));
        fillBoundaryColors.add(Color.parseColor("#AFAFAF"));
        fillBoundaryColors.add(Color.parseColor("#0D0D0D"));
        fillBoundaryColors.add(Color.parseColor("#B7B7B7"));

        // More values added to the same set. Like every entry above, each one blocks a fill only
        // when the tapped pixel equals it exactly.
        fillBoundaryColors.add(Color.parseColor("#DFDCD4"));
        fillBoundaryColors.add(Color.parseColor("#F1F2F4"));
        fillBoundaryColors.add(Color.parseColor("#D4D9DE"));
        fillBoundaryColors.add(Color.parseColor("#C5CCD3"));
        fillBoundaryColors.add(Color.parseColor("#A9B3BC"));
        fillBoundaryColors.add(Color.parseColor("#9AA6B1"));
        fillBoundaryColors.add(Color.parseColor("#8C99A6"));
        fillBoundaryColors.add(Color.parseColor("#7D8C9B"));
        fillBoundaryColors.add(Color.parseColor("#647382"));
        fillBoundaryColors.add(Color.parseColor("#708090"));
        fillBoundaryColors.add(Color.parseColor("#596673"));
        fillBoundaryColors.add(Color.parseColor("#4E5965"));
        fillBoundaryColors.add(Color.parseColor("#434D56"));
        fillBoundaryColors.add(Color.parseColor("#374048"));
        fillBoundaryColors.add(Color.parseColor("#2C333A"));
        fillBoundaryColors.add(Color.parseColor("#21262B"));
        fillBoundaryColors.add(Color.parseColor("#161A1D"));
        fillBoundaryColors.add(Color.parseColor("#0B0D0E"));


        // Runs after the set is filled and before any draw or touch can happen, so brushPaint and
        // strokePath are never null in onDraw or onTouchEvent.
        initPaints();

    }

    private void initPaints() {
        //stroke path
        strokePath = new Path();
        //set brush
        brushPaint = new Paint();
        // Takes the field's initial value, black, so strokes drawn before any setColor call are
        // black.
        brushPaint.setColor(brushColor);
        brushSize = 20f;
        lastBrushSize = 20f;
        // The first width is lastBrushSize taken as raw pixels. Only setBrushSize converts from
        // dp, so 20 here is narrower than setBrushSize(20) on a screen denser than the dp
        // baseline.
        brushPaint.setStrokeWidth(lastBrushSize);
        brushPaint.setAntiAlias(true);
        // STROKE style makes drawPath trace the outline of the path instead of filling the shape
        // it encloses.
        brushPaint.setStyle(Paint.Style.STROKE);
        // Round joins and caps make bends and stroke ends look rounded instead of pointed.
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);

        // No colour is set; drawing a bitmap takes its pixels from the bitmap, and the paint only
        // adds dithering.
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The default View drawing runs first, so the bitmap and stroke are painted over it.
        super.onDraw(canvas);

        //draw bitmap
        canvas.drawBitmap(currentBitmap, 0, 0, bitmapPaint);

        //draw stroke
        canvas.drawPath(strokePath, brushPaint);

    }


    /**
     * Runs at the first layout and again on each resize, so a resize also rebuilds currentBitmap
     * from sourceBitmap and loses earlier drawing.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Stored before the size check, so a zero size still updates the values that rescaleBitmap
        // later reads.
        viewHeight = h;
        viewWidth = w;
        //view and canvas bitmap
        if (w > 0 && h > 0) {
            // setBitmap must have been called before the first non-zero size arrives, since the
            // scaling reads sourceBitmap. Because the bitmap is scaled to exactly w by h, a touch
            // at view coordinate (x, y) reads bitmap pixel (x, y).
            currentBitmap = Bitmap.createScaledBitmap(sourceBitmap, w, h, true);
            // This canvas wraps currentBitmap itself, so committed strokes and fills land in the
            // bitmap that onDraw paints.
            bitmapCanvas = new Canvas(this.currentBitmap);
        }

    }

    /**
     * Returning true for down, move and up keeps the stream of events for one gesture coming to
     * this view. Returning false for anything else leaves the event unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //detect user touch
        float touchX = event.getX();
        float touchY = event.getY();
        // getAction is compared without masking, so actions that carry a pointer index, such as a
        // second finger going down, do not match these cases and fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A brush stroke only starts the path here; nothing reaches the bitmap until
                // ACTION_UP.
                if (drawMode == DRAW_MODE_BRUSH) {
                    // Starts a new contour at the finger. Example: down at (10,10), moves to
                    // (20,10) and (20,30), then up, commits a two-segment line.
                    strokePath.moveTo(touchX, touchY);
                } else {
                    // The float position is cut toward zero, so a touch at (12.7, 40.2) reads
                    // pixel (12, 40).
                    Point point = new Point((int) touchX, (int) touchY);
                    // Read on the UI thread from the same bitmap a running fill may still be
                    // writing, so the value is whatever the pixel holds at that moment.
                    targetColor = currentBitmap.getPixel(point.x, point.y);
                    // Logs the brush colour, not the tapped target colour.
                    AppUtils.logDebug(brushColor);
                    // outline and background shades are never filled
                    if (!fillBoundaryColors.contains(targetColor)){
                        // The live bitmap itself is passed, not a copy, so the finished fill
                        // appears in place without swapping bitmaps.
                        fillTask = new FillTask(currentBitmap, point, brushColor, targetColor);
                        // Each accepted tap starts a new task; an earlier one still running is not
                        // cancelled here.
                        fillTask.execute();
                    }

                }
                break;
            // Every move adds a straight segment, so the smoothness of the stroke depends on how
            // often move events arrive.
            case MotionEvent.ACTION_MOVE:
                if (drawMode == DRAW_MODE_BRUSH) {
                    strokePath.lineTo(touchX, touchY);
                }
                break;
            // The order matters: the path is drawn into the bitmap first and only then cleared;
            // clearing first would commit an empty path.
            case MotionEvent.ACTION_UP:
                if (drawMode == DRAW_MODE_BRUSH) {
                    // bitmapCanvas wraps currentBitmap, so this write is permanent until the next
                    // rebuild. When setErase(true) is in effect, the CLEAR mode makes the pixels
                    // under the stroke transparent instead of coloured.
                    bitmapCanvas.drawPath(strokePath, brushPaint);
                    // Empties the path so the next stroke starts clean and onDraw stops drawing
                    // the committed stroke as an overlay.
                    strokePath.reset();
                }
                break;
            default:
                // Leaves here without invalidate, so no redraw is asked for these actions.
                return false;
        }

        // Reached for down, move and up in both modes. In brush mode it shows the growing stroke;
        // in fill mode it redraws once right away, before the task has finished.
        invalidate();
        return true;

    }

    public void setBitmap(Bitmap bitmap) {
        // Only stores the reference. Nothing is scaled or shown until onSizeChanged or
        // rescaleBitmap runs.
        this.sourceBitmap = bitmap;
    }

    /**
     * The value is read as dp. Example: newSize 10 on a display of density 2.0 gives a 20-pixel
     * stroke.
     */
    public void setBrushSize(float newSize) {
        brushSize = TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP,
                        newSize, getResources().getDisplayMetrics());
        // Changes the shared paint, so the new width also shows at once on a stroke still being
        // drawn.
        brushPaint.setStrokeWidth(brushSize);
    }

    /**
     * The string goes through Color.parseColor, which throws IllegalArgumentException for a format
     * it does not know.
     */
    public void setColor(String newColor) {
        //set color
        invalidate();
        // invalidate above only schedules a redraw, so the stroke preview is painted later with
        // the colour set here.
        brushColor = Color.parseColor(newColor);
        // Later fills also use the new colour, because onTouchEvent passes brushColor to each new
        // FillTask.
        brushPaint.setColor(brushColor);
    }

    /**
     * Affects only brush strokes. Fills take brushColor, not brushPaint, so erase mode does not
     * change them.
     */
    public void setErase(boolean isErase) {

        erasing = isErase;
        // CLEAR removes whatever lies under the stroke. Passing null restores normal drawing with
        // the paint's colour.
        if (erasing) brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        else brushPaint.setXfermode(null);

    }

    public void setLastBrushSize(float lastSize) {
        // Only stores the value for getLastBrushSize; the stroke width is left as it is.
        lastBrushSize = lastSize;
    }

    /**
     * Although declared last, this initializer runs before the constructor body, so the set
     * already exists when the constructor adds to it. Lookups compare boxed Integer values, so two
     * colours match only when the ARGB ints are equal.
     */
    private HashSet<Integer> fillBoundaryColors = new HashSet<>();
}
