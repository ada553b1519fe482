/*
 * Turns each incoming Firebase message that carries a notification part into a high-importance
 * system notification. onMessageReceived passes the title and body to showNotification, which
 * builds the notification, ensures the channel exists through createChannel, then posts it under
 * one fixed id. Tapping it fires a one-shot broadcast to FirebaseBroadcastReceiver.
 */
package com.torvivan.englishkidsapp.utils.push_service;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torvivan.englishkidsapp.R;

public class FirebasePushService extends FirebaseMessagingService {
	/**
	 * createChannel and the builder must use the same id; on Android 8.0 and later a notification
	 * posted to a channel id that was never created is not shown.
	 */
	private final String channelId = "121212";

	private void createChannel(NotificationManager notificationManager) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(channelId, "Alert Notification", NotificationManager.IMPORTANCE_HIGH);
			notificationManager.createNotificationChannel(channel);
		}
	}

	private void showNotification(String title, String text) {
		NotificationManager notificationManager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);
		Intent intent = new Intent(this, FirebaseBroadcastReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), channelId)
				.setContentTitle(title)
				.setContentText(text)
				.setColor(Color.GREEN)
				.setSmallIcon(R.drawable.bell_icon)
				.setAutoCancel(true)
				.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
				.setOnlyAlertOnce(true)
				.setContentIntent(pendingIntent)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
		// The channel is created before notify so it exists on first use; asking again for an id
		// that already exists leaves its settings as they were.
		this.createChannel(notificationManager);
		// Because the id is fixed, a newer message replaces the visible one, and setOnlyAlertOnce
		// keeps that replacement from sounding or vibrating again while it is still showing.
		notificationManager.notify(4896, notificationBuilder.build());
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages with no notification part are ignored and show nothing.
		if(remoteMessage.getNotification() != null)
			this.showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
	}

	@Override
	public void onNewToken(String token) {

	}
}
