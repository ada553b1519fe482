/*
 * Keeps two independent sets of state. The tracing flag set by the three-argument constructor
 * makes onDraw, onSizeChanged and onTouchEvent hand off to their tracing variants. In the
 * XML-inflated form, Drawing drives the brush through the setters. brushColor and paintAlpha are
 * kept apart from brushPaint so that leaving eraser mode or changing opacity can rebuild its
 * colour. onSizeChanged creates the backing bitmap and canvas, so drawing, touch handling,
 * clearCanvas and applyBlurShape need it to have run first.
 */
package com.torvivan.englishkidsapp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Finished strokes are painted into an off-screen bitmap when the finger lifts. onDraw shows that
 * bitmap plus the stroke still in progress.
 * <p>
 * Built with (Context, int, int) instead, it is Detail_Activity's tracing view.
 * Finger-drawing view: touch events build one path drawn in red over an offscreen bitmap; the path
 * is never cleared, so strokes accumulate.
 */
public class DrawingView extends View {
    private Canvas drawingCanvas;
    private Bitmap drawingBitmap;
    private Path currentPath;
    private Paint brushPaint, bitmapPaint;
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Path> redoPaths = new ArrayList<>();
    private int strokeSize = 20;
    /**
     * Stored as 0–255 and re-applied after each colour change, because setting a Paint's colour
     * also replaces its alpha.
     */
    private int paintAlpha = 255;
    /**
     * Remembered drawing colour; eraser mode overwrites the paint's colour, and setErase(false)
     * restores it from here.
     */
    private int brushColor = 0xFF660000;
    private boolean erasing = false;
    private float brushSize;
    /**
     * Kept in the units Drawing passes to setBrushSize, not pixels, so re-applying it does not
     * scale it twice.
     */
    private float lastBrushSize;
    float touchX, touchY, releaseX, releaseY;
    float lastX, lastY;
    float viewX, viewY;
    float shapeWidth = 100, shapeHeight = 50;
    private int colorIndex = 0;

    private List<Integer> rainbowColors;
    LinearLayout mainLayout;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetPaint();
        rainbowColors = buildRainbowColors();
    }

    /**
     * Builds six ramps of 100 steps plus a closing pure green, 601 colours in all. Integer
     * division truncates: i = 50 gives 50 * 255 / 100 = 127, and descending ramps stop at i = 1,
     * giving 2 rather than 0.
     */
    private List<Integer> buildRainbowColors() {
        List<Integer> rainbowColors = new ArrayList<>();

        //Transition from Green to Yellow
        for (int i = 0; i < 100; i++) {
            rainbowColors.add(Color.rgb(i * 255 / 100, 255, 0));
        }

        //Transition from Yellow to Red
        for (int i = 100; i > 0; i--) {
            rainbowColors.add(Color.rgb(255, i * 255 / 100, 0));
        }

        //Transition from Red to Magenta
        for (int i = 0; i < 100; i++) {
            rainbowColors.add(Color.rgb(255, 0, i * 255 / 100));
        }

        //Transition from Magenta to Blue
        for (int i = 100; i > 0; i--) {
            rainbowColors.add(Color.rgb(i * 255 / 100, 0, 255));
        }

        // Transition from Blue to Cyan
        for (int i = 0; i < 100; i++) {
            rainbowColors.add(Color.rgb(0, i * 255 / 100, 255));
        }

        // Transition from Cyan to Green
        for (int i = 100; i > 0; i--) {
            rainbowColors.add(Color.rgb(0, 255, i * 255 / 100));
        }

        rainbowColors.add(Color.rgb(0, 255, 0));

        return rainbowColors;
    }

    /**
     * Returns the current index, then advances it, wrapping to 0 on reaching the list size, so
     * calls yield 0, 1, …, 600, 0, 1, …
     */
    private int getColorIndex() {
        int listSize = rainbowColors.size();
        if (colorIndex == listSize) {
            colorIndex = 0;
        }
        return colorIndex++;
    }

    /**
     * The SOLID blur of radius 18 stays on brushPaint for later strokes until resetPaint replaces
     * the paint; it reads drawingCanvas, so it needs onSizeChanged first.
     */
    public void applyBlurShape(Canvas canvas) {
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(18, BlurMaskFilter.Blur.SOLID);

        brushPaint.setMaskFilter(blurMaskFilter);
        invalidate();

        int canvasWidth= drawingCanvas.getWidth();
        int canvasHeight= drawingCanvas.getHeight();

        viewX = this.getX();
        viewY = this.getY();

        final int radius = Math.min(canvasWidth, canvasHeight) / 2;
    }

    /**
     * Rebuilds the path and both paints. brushColor is kept, so the last chosen colour survives,
     * and the width is a raw 20 pixels until setBrushSize runs.
     */
    public void resetPaint() {
        currentPath = new Path();
        brushPaint = new Paint();
        brushPaint.setColor(brushColor);
        brushPaint.setAntiAlias(true);
        brushPaint.setStrokeWidth(20);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        paths.add(currentPath);

        final Resources res = getResources();
        brushSize = res.getInteger(R.integer.medium_size);
        lastBrushSize = brushSize;
    }

    public void clearCanvas() {
        // CLEAR mode makes every bitmap pixel transparent, so the view's background colour shows
        // through.
        drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    public int getPaintAlpha() {
        // Converts 0–255 to a rounded percentage: 128 / 255 * 100 = 50.2, which rounds to 50.
        return Math.round((float) paintAlpha / 255 * 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tracing) { onDrawTracing(canvas); return; }
        // Committed strokes come from the bitmap; the unfinished stroke is drawn on top with the
        // live paint.
        canvas.drawBitmap(drawingBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(currentPath, brushPaint);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad up and down change strokeSize in steps of 10, never below 10; one down press from
        // 10 gives 0, which is clamped back to 10. The key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) { strokeSize += 10; }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) { strokeSize -= 10; }
        if (strokeSize < 10) { strokeSize = 10; }
        invalidate();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (tracing) { onSizeChangedTracing(w, h, oldw, oldh); return; }
        super.onSizeChanged(w, h, oldw, oldh);
        // A new empty bitmap is made on each size change; earlier strokes are not copied over.
        drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawingCanvas = new Canvas(drawingBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracing) { return onTouchEventTracing(event); }
        touchX = event.getX();
        touchY = event.getY();
        float touchX = event.getX();
        float touchY = event.getY();
        //respond to down, move and up events
        switch (event.getAction()) {
            // Only down, move and up are handled; any other action returns false without a redraw.
            case MotionEvent.ACTION_DOWN:
                currentPath.moveTo(touchX, touchY);
                redoPaths.clear();
                break;

            case MotionEvent.ACTION_MOVE:
                //Add line to the path currently being drawn and display the updated image
                currentPath.lineTo(touchX, touchY);
                lastX =  event.getX();
                lastY =  event.getY();
                if (Drawing.magicMode == 1) {
                    // The whole current path shares one paint, so in magic mode the stroke is
                    // shown and committed in the colour picked at its latest move.
                    brushPaint.setColor(rainbowColors.get(getColorIndex()));
                }
                paths.add(currentPath);
                break;

            case MotionEvent.ACTION_UP:
                //add drawn path to drawing canvas
                drawingCanvas.drawPath(currentPath, brushPaint);
                // Reset only after the path was drawn into the bitmap, so the stroke stays visible
                // once the live path is emptied.
                currentPath.reset();
                releaseX = event.getX();
                releaseY = event.getY();
                drawingCanvas.drawRect(touchX, touchY, releaseX, releaseY, brushPaint);
                break;

            default:
                return false;
        }

        invalidate();
        return true;
    }

    public void setBrushSize(float newSize) {
        // Converts dp to pixels by display density, so 20 at density 2.0 becomes 40; lastBrushSize
        // is left unchanged.
        brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                newSize, getResources().getDisplayMetrics());
        brushPaint.setStrokeWidth(brushSize);
    }

    public void setColor(String newColor) {
        mainLayout = findViewById(R.id.main_layout);
        invalidate();
        // parseColor throws IllegalArgumentException for a string it cannot read. brushColor is
        // kept so setErase(false) and setPaintAlpha can restore it; the chosen opacity stays.
        brushColor = Color.parseColor(newColor);
        brushPaint.setColor(brushColor);
        brushPaint.setAlpha(paintAlpha);
    }

    public void setErase(boolean isErase) {
        erasing = isErase;
        // Erasing paints opaque white rather than clearing pixels, and paintAlpha is not applied.
        if (erasing) brushPaint.setColor(Color.WHITE);
        else {
            brushPaint.setColor(brushColor);
            brushPaint.setAlpha(paintAlpha);
        }
    }

    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }

    public void setPaintAlpha(int newAlpha) {
        // Maps 0–100 to 0–255, so 50 gives round(127.5) = 128. The colour is set first because
        // that replaces the alpha, which is applied afterwards.
        paintAlpha = Math.round((float) newAlpha / 100 * 255);
        brushPaint.setColor(brushColor);
        brushPaint.setAlpha(paintAlpha);
    }

    // The tracing view's members (Detail_Activity)
	
    private Path path;
    
    private Bitmap   bitmap;
    private Canvas   bufferCanvas;
    public Paint    paint;
    float mX, mY;
    
    int bitmapWidth;
    int bitmapHeight;
    /** Set by the (Context, int, int) constructor: this is then the tracing view. */
    private boolean tracing;
    

    /**
     * Sets up only the tracing members and the shared bitmapPaint; brushPaint, drawingCanvas and
     * the rainbow list stay unset in this form.
     */
    public DrawingView(Context c, int w, int h) {
        super(c);
        
        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        paint = new Paint();
        
        bitmapWidth = w; bitmapHeight = h;
        tracing = true;
        
       
        
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    	paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(18f);
    }
    

    
    /**
     * Adds a quadratic curve controlled by the last accepted point and ending at the midpoint to
     * the new one, which smooths the line. Moves under 5 pixels on both axes are dropped without
     * updating mX and mY, so small moves add up; (0, 0) to (3, 6) is accepted because dy is 6.
     */
    public void touchMove(float x, float y) {
    	float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // ignore movements smaller than 5 pixels
        if (dx >= 5 || dy >= 5) {
            path.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;            
            
        }
    }
    
    /**
     * Starts a new contour in the same path and records the point touchMove measures from.
     */
    public void touchDown(float x, float y){
    	
    	path.moveTo(x, y);
        
        mX = x;
        mY = y;
    	
    }
    
    public void touchUp(float x, float y){
    	// Joins the final point with a straight segment from the end of the last curve.
    	path.lineTo(x, y);
        invalidate();
    }
    private void onDrawTracing(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        
        canvas.drawPath(path, paint);
    }
    
    /**
     * The tracing bitmap uses ARGB_4444, 4 bits per channel, half the memory of ARGB_8888.
     */
    private void onSizeChangedTracing(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sized from bitmapWidth and bitmapHeight, the constructor's w and h, so it can differ
        // from the actual view size.
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
        bufferCanvas = new Canvas(bitmap);
    }
    
    


    /**
     * Passes each down, move or up point to the matching touch method, then redraws; other actions
     * return false.
     */
    private boolean onTouchEventTracing(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	touchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            	touchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
            	touchUp(x, y);
                break;
            default:
                return false;
        }
        invalidate();
                
        return true;
        
    }
}
