package com.torvivan.englishkidsapp.utils.push_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.Analytics;
import app.attrs.SplashActivity;
import lifecycle.ActivityContextHolder;

/**
 * Receives the tap on a push notification and the launch from a topic notification: records the
 * open and, when no screen of the app is in front, opens the app at its splash screen.
 */
public class FirebaseBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Analytics.logContextEvent(context, "notification", "action", "opened");
		// When a screen is already in front, only the open is recorded and the app is not
		// relaunched over it.
		if (ActivityContextHolder.getActivityContext() == null) {
			Intent launch = new Intent(context, SplashActivity.class);
			// A receiver's context is not an activity, so the launch needs a task of its own.
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launch);
		}
	}
}
