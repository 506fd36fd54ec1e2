/*
 * Receives Firebase Cloud Messaging messages and turns any message that carries a notification
 * payload into a system notification that opens MainActivity when tapped. Messages without that
 * payload only have their sender logged. The title and body pass from onMessageReceived to
 * showNotification, which builds the notification, creates its channel on Android 8.0 and later,
 * and posts it. New registration tokens are logged and handed to sendTokenToServer.
 */
package com.alnorio.BabyArt.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification: " + remoteMessage.getNotification().getTitle() + "\n"
                    + remoteMessage.getNotification().getBody() + "\n" + remoteMessage.getNotification().getClickAction());

            //show notification
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendTokenToServer(token);
    }

    private void sendTokenToServer(String token) {
    }

    private void showNotification(String title, String body) {
        // CLEAR_TOP means that if MainActivity is already in the task, the activities above it are
        // finished instead of a new copy being stacked.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once. Request code 0 is shared by every
        // notification this method posts.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);

        // The builder and the channel created below use the same channel ID, so on Android 8.0 and
        // later the notification is posted to that channel.
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.notification)
                        .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(style)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not add a second one, so this can
            // run on every message.
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The notification ID is fixed at 0, so each new message replaces the one still shown
        // instead of adding another.
        notificationManager.notify(0 /* Notification ID */, notificationBuilder.build());
    }
}
