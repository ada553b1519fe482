/*
 * Checks application start-up. After Host.prepare the log must show a subscription to the app's
 * messaging topic. The activity holder must track the resumed screen and drop it on pause. A
 * second onCreate must then log a messaging token from a thread other than the main looper's. A
 * replacement log stream records which thread writes the token line.
 */
package com.torvivan.englishkidsapp.app;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.torvivan.englishkidsapp.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import lifecycle.ActivityContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    /**
     * Set from whichever thread logs the token and read by the test thread's polling loop, so it
     * is volatile to make that write visible.
     */
    private volatile Thread tokenThread;

    @After
    public void tearDown() {
        // Clears the log stream replaced during the test so later tests do not hit the capturing
        // override.
        ShadowLog.stream = null;
    }

    @Test
    public void startSubscribesTracksTheFrontScreenAndLogsTheTokenOffTheMainThread() throws Exception {
        Host.prepare();
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("Subscribed to topic EnglishKidsApp")));

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(home.get(), ActivityContextHolder.getActivityContext());
        home.pause();
        assertNull(ActivityContextHolder.getActivityContext());

        // Only println is overridden, and it records the calling thread when the token line passes
        // through.
        ShadowLog.stream = new PrintStream(new ByteArrayOutputStream()) {
            @Override
            public void println(String line) {
                if (line.contains("FirebaseMessaging Token: ")) {
                    tokenThread = Thread.currentThread();
                }
            }
        };
        app.onCreate();
        // Polls for about one second at most, 100 waits of 10 ms, because the token is logged
        // asynchronously.
        for (int i = 0; i < 100 && tokenThread == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(tokenThread);
        assertNotEquals(Looper.getMainLooper().getThread(), tokenThread);
        // The logged token must be 36 characters of lowercase hex digits and dashes.
        assertTrue(ShadowLog.getLogsForTag("KidsApp").stream()
                .anyMatch(log -> log.msg.matches("FirebaseMessaging Token: [0-9a-f-]{36}")));
    }
}
