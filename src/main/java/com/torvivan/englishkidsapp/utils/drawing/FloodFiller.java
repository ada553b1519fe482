package com.torvivan.englishkidsapp.utils.drawing;

import android.graphics.Bitmap;

/**
 * Flood fill on a mutable bitmap: starting from one pixel, every pixel connected to it through
 * its four neighbours whose colour is within the tolerance of the target colour (per ARGB channel)
 * is set to the fill colour. The bitmap given is changed in place.
 */
public class FloodFiller {

    private final Bitmap bitmap;
    private final int targetColour;
    private final int fillColour;
    /**
     * Starts at 0, so without setTolerance only exact colour matches are filled.
     */
    private int tolerance;

    public FloodFiller(Bitmap bitmap, int targetColour, int fillColour) {
        this.bitmap = bitmap;
        this.targetColour = targetColour;
        this.fillColour = fillColour;
    }

    /**
     * Largest difference allowed in each of the alpha, red, green and blue channels; 0 means an
     * exact match.
     */
    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    public void fillAt(int x, int y) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // All pixels are copied into one array and written back once at the end, so the bitmap is
        // unchanged until the fill finishes.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Each pixel is queued at most once, so the queue never holds more than every pixel.
        boolean[] queued = new boolean[pixels.length];
        int[] queue = new int[pixels.length];
        int head = 0;
        int tail = 0;

        // x and y must lie inside the bitmap. The index is row-major: x=3, y=2 in a 10-wide bitmap
        // gives 23. If the start pixel does not match, nothing is filled.
        int start = y * width + x;
        if (matches(pixels[start])) {
            queued[start] = true;
            queue[tail++] = start;
        }
        while (head < tail) {
            int index = queue[head++];
            // Pixels are recoloured when dequeued. The queued flags stop revisits, not the colour,
            // so a fill colour within tolerance of the target cannot loop.
            pixels[index] = fillColour;
            // Turns the index back into coordinates: 23 in a 10-wide bitmap is x=3, y=2. The edge
            // checks stop index±1 from wrapping onto the next row.
            int px = index % width;
            int py = index / width;
            if (px > 0) {
                tail = enqueue(pixels, queued, queue, tail, index - 1);
            }
            if (px < width - 1) {
                tail = enqueue(pixels, queued, queue, tail, index + 1);
            }
            if (py > 0) {
                tail = enqueue(pixels, queued, queue, tail, index - width);
            }
            if (py < height - 1) {
                tail = enqueue(pixels, queued, queue, tail, index + width);
            }
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private int enqueue(int[] pixels, boolean[] queued, int[] queue, int tail, int index) {
        if (!queued[index] && matches(pixels[index])) {
            queued[index] = true;
            queue[tail++] = index;
        }
        return tail;
    }

    private boolean matches(int colour) {
        // Compares the channels one byte at a time, from blue at shift 0 up to alpha at shift 24.
        // With tolerance 16, a channel of 0x70 matches 0x80 but 0x6F does not.
        for (int shift = 0; shift < 32; shift += 8) {
            int difference = ((colour >>> shift) & 0xFF) - ((targetColour >>> shift) & 0xFF);
            if (Math.abs(difference) > tolerance) {
                return false;
            }
        }
        return true;
    }
}
