/*
 * Runnable that, when run, cancels a still-pending future with interruption, logs a warning and
 * then calls the optional onTimeout callback.
 */
package app.billing;

import android.util.Log;

import java.util.concurrent.Future;

public final class TimeoutCanceller implements Runnable {
    public final Future future;
    public final Runnable onTimeout;

    public TimeoutCanceller(Future future, Runnable onTimeout) {
        this.future = future;
        this.onTimeout = onTimeout;
    }

    @Override
    public final void run() {
        // A future that is already finished or cancelled makes run() do nothing, so neither the
        // warning nor onTimeout fires.
        if (future.isDone() || future.isCancelled()) {
            return;
        }
        future.cancel(true);
        Log.w("BillingClient", "Async task is taking too long, cancel it!");
        if (onTimeout != null) {
            onTimeout.run();
        }
    }

}
