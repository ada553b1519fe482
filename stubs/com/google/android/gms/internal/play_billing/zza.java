package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for Play Billing's internal logger.
 */
public final class zza {

    private zza() {
    }

    /** Logs a warning. */
    public static void k(String tag, String msg) {
        Log.w(tag, msg);
    }
}
