package app.util;

/**
 * Records whether a pooled object is currently back in its pool (recycled) or handed out (live).
 */
public class StateTracker {
    /**
     * Volatile, so a write on one thread is seen by reads on any other.
     */
    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public boolean isRecycled() {
        return recycled;
    }
}
