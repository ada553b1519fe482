package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the activity in front, so code without a screen of its own can reach
 * one. Set when an activity resumes, cleared when that same activity pauses or is destroyed.
 */
public class ActivityContextHolder {

    /**
     * Starts as an empty reference rather than null, so getActivityContext can always call get().
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /**
     * Must run once with the application before getActivityContext can return anything but null.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The latest resumed activity replaces any earlier one.
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                clear(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                clear(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private static void clear(Activity activity) {
        // Clears only when the stored activity is the one leaving. An older activity's destroy can
        // arrive after the next one has resumed.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    /**
     * The resumed activity, or null when no screen of the app is in front.
     */
    public static Activity getActivityContext() {
        return current.get();
    }
}
