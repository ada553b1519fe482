package x2;

/**
 * Stand-in for the colour picker view class; only its wheel-type enum is used.
 */
public class c_2 {

    /** Wheel type of the picker. */
    public enum c_3 {
        FLOWER
    }
}
