package app.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records app events, each with one key/value parameter, in the log under the "Analytics" tag.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    /**
     * Sound folders; toString() gives the constant name, which is the folder name under
     * assets/mp3s/.
     */
    public enum AssetFolder {
        /**
         * Each constant's name is its folder name, so renaming one changes which folder it points
         * at.
         */
        ALPHABETS, ALPHABETS_WITH_EXAMPLES, ANIMALS, BIRDS, BODY_PARTS, CLOTHES, COLORS, COMPUTER,
        DAYS, DIRECTIONS, FLOWER, FOOD, FRUITS_VEGETABLES, GOOD_HABITS, MEASUREMENT_OF_TIME, MONTHS,
        NUMBERS, OCCUPATIONS, PAINTING_CATEGORIES, SCHOOL_STATIONARY, SEASONS, SHAPES,
        SQUARES_CUBES, TABLES, UNIT_OF_MEASUREMENT, VEHICLES
    }

    public static void logEvent(String event, String key, String value) {
        // String concatenation writes a null key or value as "null".
        Log.i(TAG, event + ": " + key + "=" + value);
    }

    /**
     * An action the user took on the given screen.
     */
    public static void logUserAction(Context context, String event, String key, String value) {
        // Only the simple class name is logged, such as "MainActivity".
        Log.i(TAG, event + ": " + key + "=" + value + " from " + context.getClass().getSimpleName());
    }

    /**
     * An event reported by a component that has only a context at hand.
     */
    public static void logContextEvent(Context context, String event, String key, String value) {
        Log.i(TAG, event + ": " + key + "=" + value + " from " + context.getClass().getSimpleName());
    }
}
