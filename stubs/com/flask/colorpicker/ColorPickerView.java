package com.flask.colorpicker;

/**
 * Stand-in for the colour picker view class; only its wheel-type enum is used.
 */
public class ColorPickerView {

    /** Wheel type of the picker. */
    public enum WHEEL_TYPE {
        FLOWER
    }
}
