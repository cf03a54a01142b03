/*
 * Tests that the messaging service posts nothing for a message without a notification body. For
 * one with a body, it shows a notification whose tap intent opens MainActivity.
 */
package com.velnelin.freecash.dollars.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.velnelin.freecash.dollars.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aNotificationMessageIsShownAndOpensTheLauncher() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        receive(new Intent().putExtra("from", "server").putExtra("offer", "new"));
        // The first message carries only data extras, so no notification is posted.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        receive(new Intent().putExtra("from", "server").putExtra("gcm.notification.body", "100 credits added"));
        // The notification is looked up by id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("100 credits added", shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    private static void receive(Intent message) {
        // Builds the service with the message as its intent and delivers it through startCommand,
        // as the system would.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }
}
