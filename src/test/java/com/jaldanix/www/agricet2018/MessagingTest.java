/*
 * Feeds raw data messages straight to the messaging service and checks what it stores and posts.
 * Three incomplete payloads must leave both the database and the notification manager empty. A
 * complete one with an empty image must post a notification without a big picture.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.services.MyFirebaseMessagingService;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MessagingTest extends AppTest {

    @Test
    public void incompletePayloadsAreDroppedAndAnEmptyImageTakesTheSmallNotification() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the same store the service writes to, through a separate helper on the application
        // context.
        Database database = new Database(RuntimeEnvironment.getApplication());

        // Three payloads: an empty map, data JSON with no type field, and a payload under a key
        // other than data.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap()));
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("data",
                "{\"title\":\"No type\",\"message\":\"m\",\"image\":\"\"}")));
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("other", "{}")));
        assertEquals(0, database.totalNotification());
        assertEquals(0, shadowOf(manager).size());

        // With type 0 and an empty image, the service posts a notification without a big picture
        // and stores the image as an empty string rather than a built URL.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("data",
                "{\"title\":\"Plain\",\"message\":\"m\",\"image\":\"\",\"type\":0}")));
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertNull(posted.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("", database.getNotification().get(0).getImage());
    }
}
