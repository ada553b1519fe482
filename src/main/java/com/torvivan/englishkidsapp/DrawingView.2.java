package com.torvivan.englishkidsapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger-drawing view: touch events build one path drawn in red over an offscreen bitmap; the path
 * is never cleared, so strokes accumulate.
 */
class DrawingView extends View {
	
    private final Path path;
    
    private final Paint    bitmapPaint;
    
    private Bitmap   bitmap;
    private Canvas   bufferCanvas;
    public Paint    paint;
    float mX, mY;
    
    int sX;
    int sY;
    

    /**
     * w and h set the bitmap size, not the view size reported by onSizeChanged.
     */
    public DrawingView(Context c, int w, int h) {
        super(c);
        
        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        paint = new Paint();
        
        sX = w; sY = h;
        
       
        
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    	paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(18f);
    }
    

    
    /**
     * Smooths the stroke by curving to the midpoint between the last kept point and the new one; a
     * move counts only if at least 5 pixels along either axis.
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
    
    public void touchDown(float x, float y){
    	
    	// Starts a new subpath without clearing earlier strokes.
    	path.moveTo(x, y);
        
        mX = x;
        mY = y;
    	
    }
    
    public void touchUp(float x, float y){
    	path.lineTo(x, y);
        invalidate();
    }
    @Override
    public void onDraw(Canvas canvas) {
        // Assumes onSizeChanged has already created the bitmap.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        
        canvas.drawPath(path, paint);
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sized from the constructor arguments sX and sY, so it can differ from the actual view
        // size.
        bitmap = Bitmap.createBitmap(sX, sY, Bitmap.Config.ARGB_4444);
        bufferCanvas = new Canvas(bitmap);
    }
    
    


    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
                // Returning false for other actions such as cancel stops this view from consuming
                // them.
                return false;
        }
        invalidate();
                
        return true;
        
    }
}
