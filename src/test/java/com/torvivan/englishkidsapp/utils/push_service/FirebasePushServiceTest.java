/*
 * Exercises the push messaging service and its broadcast receiver. A message with a title and body
 * must post a notification on a created channel whose tap broadcasts to the receiver, and the
 * receiver then starts the splash screen in a new task. A message without a notification part must
 * post nothing, and the receiver must start nothing while a screen is in front. setUp clears the
 * activity holder so each test starts with no front screen.
 */
package com.torvivan.englishkidsapp.utils.push_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.torvivan.englishkidsapp.MainActivity;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.attrs.SplashActivity;
import lifecycle.ActivityContextHolder;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class FirebasePushServiceTest {

    /**
     * These fields are initialised before setUp runs, using the application of the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private FirebasePushService service;

    @Before
    public void setUp() {
        Host.prepare();
        // Replaces the holder's static current reference with an empty weak reference, so a screen
        // from an earlier test does not count as in front.
        ReflectionHelpers.setStaticField(ActivityContextHolder.class, "current", new WeakReference<Activity>(null));
        service = Robolectric.setupService(FirebasePushService.class);
    }

    @Test
    public void notificationOnChannelWhoseTapOpensTheApp() throws Exception {
        // A message carrying a title and a body.
        service.onMessageReceived(new RemoteMessage("New lesson", "Colours are here"));

        assertNotNull(manager.getNotificationChannel("121212"));
        // The notification must be posted under id 4896 on channel "121212", with the title and
        // body in its extras.
        Notification shown = shadowOf(manager).getNotification(4896);
        assertEquals("121212", shown.getChannelId());
        assertEquals("New lesson", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Colours are here", shown.extras.getString(Notification.EXTRA_TEXT));
        // The content intent must be a broadcast aimed at the receiver, not an intent that starts
        // an activity.
        assertTrue(shadowOf(shown.contentIntent).isBroadcast());
        assertEquals(FirebaseBroadcastReceiver.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // Sending the intent and draining the looper delivers the broadcast. With no screen in
        // front, the receiver must start the splash screen from the application, with
        // FLAG_ACTIVITY_NEW_TASK set.
        shown.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void messageWithoutNotificationPartShowsNothing() {
        // A null title and body build a message with no notification part, and the notification
        // manager must then hold nothing.
        service.onMessageReceived(new RemoteMessage(null, null));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void receiverLeavesAScreenInFrontAlone() {
        // Building MainActivity through setup leaves it resumed, so the receiver must start
        // nothing from either the application or the screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        new FirebaseBroadcastReceiver().onReceive(app, new Intent(app, FirebaseBroadcastReceiver.class));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
