/*
 * Wraps android.util.Log: every call builds a tag of "TRuntime." plus the caller's tag, asks
 * Log.isLoggable whether that tag is enabled at the call's level, and only then formats and writes
 * the message, so String.format is skipped for suppressed levels.
 */
package app.log;

import android.os.Build;
import android.util.Log;

/**
 * Logging helpers that prefix every tag with "TRuntime.".
 **/
public final class RuntimeLog {
    /**
     * Cuts prefix plus tag to its first 23 characters; e.g. tag "ConnectivityMonitor" gives 28
     * characters and becomes "TRuntime.ConnectivityMo".
     */
    private static String truncatedTag(final String prefix, final String tag) {
        final String appended = prefix + tag;
        return appended.length() > 23 ? appended.substring(0, 23) : appended;
    }

    public static void debug(final String tag, final String fmt, final Object param) {
        final String prefixedTag = buildTag(tag);
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            Log.d(prefixedTag, String.format(fmt, param));
        }
    }

    public static void debugArgs(final String tag, final String fmt, final Object... param) {
        // Unlike debug, the whole argument array is spread into String.format, so the format may
        // hold several specifiers.
        final String prefixedTag = buildTag(tag);
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            Log.d(prefixedTag, String.format(fmt, param));
        }
    }

    public static void error(final String tag, final String message, final Throwable t) {
        final String prefixedTag = buildTag(tag);
        if (Log.isLoggable(prefixedTag, Log.ERROR)) {
            Log.e(prefixedTag, message, t);
        }
    }

    private static String buildTag(final String tag) {
        // Below API 24 (N) the prefixed tag is cut to 23 characters; from N on the full prefixed
        // tag is used.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? truncatedTag("TRuntime.", tag) : "TRuntime." + tag;
    }

    public static void info(final String tag, final String fmt, final Object param) {
        final String prefixedTag = buildTag(tag);
        if (Log.isLoggable(prefixedTag, Log.INFO)) {
            Log.i(prefixedTag, String.format(fmt, param));
        }
    }

    public static void warn(final String tag, final String fmt, final Object param) {
        final String prefixedTag = buildTag(tag);
        if (Log.isLoggable(prefixedTag, Log.WARN)) {
            Log.w(prefixedTag, String.format(fmt, param));
        }
    }
}
