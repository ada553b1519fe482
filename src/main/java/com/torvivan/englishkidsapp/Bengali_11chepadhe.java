package com.torvivan.englishkidsapp;

/**
 * Menu of the multiplication tables 11 to 20; the same screen as BechePadhe over another range.
 */
public class Bengali_11chepadhe extends BechePadhe {

    /**
     * Android needs this public no-argument constructor; it fixes the range at 11 to 20.
     */
    public Bengali_11chepadhe() {
        super(11, 20);
    }
}
