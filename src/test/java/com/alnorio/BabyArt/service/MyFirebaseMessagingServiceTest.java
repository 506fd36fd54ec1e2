package com.alnorio.BabyArt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A message with a notification payload posts a notification that opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    private static RemoteMessage message(boolean withNotification) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("story", "new");
        if (withNotification) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "New stories");
            bundle.putString("gcm.n.body", "Five new templates");
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void notificationMessageOpensHomeScreen() {
        service.onMessageReceived(message(true));

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New stories", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Five new templates", notification.extras.getString(Notification.EXTRA_TEXT));
        String channel = service.getString(R.string.default_notification_channel_id);
        assertEquals(channel, notification.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel(channel).getImportance());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothingAndTokenIsLogged() {
        service.onMessageReceived(message(false));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onNewToken("token-42");
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream()
                .anyMatch(log -> log.msg.equals("Refreshed token: token-42")));
    }
}
