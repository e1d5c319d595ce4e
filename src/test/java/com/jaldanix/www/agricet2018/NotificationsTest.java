/*
 * Follows push messages from delivery to the Notifications screen. The service stores each
 * message, posts a system notification whose tap opens the Notifications activity, and saves a new
 * token in shared preferences. The list then shows the stored messages newest first, with the
 * image view only for the one that has an image. Clicking a row opens its message in a dialog and
 * marks it read.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.jaldanix.www.agricet2018.activities.MainActivity;
import com.jaldanix.www.agricet2018.activities.Notifications;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.helper.SharePrefManager;
import com.jaldanix.www.agricet2018.models.ModelNotification;
import com.jaldanix.www.agricet2018.services.MyFirebaseMessagingService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NotificationsTest extends AppTest {

    /** Delivers a data message to the service as the messaging host would, and returns what it posted. */
    static Notification deliver(String title, String message, String image, int type) {
        // The values are spliced into the JSON unescaped, so they must not contain quotes. Returns
        // the last notification the manager holds, or null when nothing was posted.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("data", "{\"title\":\"" + title
                + "\",\"message\":\"" + message + "\",\"image\":\"" + image + "\",\"type\":" + type + "}")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(posted.size() - 1);
    }

    @Test
    public void pushMessagesAreStoredPostedAndRead() throws Exception {
        // The image here is the string "null", not an empty string, and it still yields a
        // notification without a big picture.
        Notification small = deliver("Exam Date", "CET on 20 May", "null", 0);
        assertEquals("Exam Date", small.extras.getString(Notification.EXTRA_TITLE));
        assertNull(small.extras.get(Notification.EXTRA_PICTURE));
        // The tap target is a PendingIntent whose saved intent names the Notifications activity.
        assertEquals(Notifications.class.getName(),
                shadowOf(small.contentIntent).getSavedIntent().getComponent().getClassName());

        // A bare file name with type 1 gets a big picture; the stored image checked below shows
        // the name was turned into a full URL on the app's image path.
        Notification big = deliver("Results", "Ranks are out", "notice.png", 1);
        assertNotNull(big.extras.get(Notification.EXTRA_PICTURE));

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The token is written to the shared-preference store and read back through the same
        // singleton.
        service.onNewToken("token-42");
        assertEquals("token-42", SharePrefManager.getInstance(service).getFbToken());

        Database database = new Database(RuntimeEnvironment.getApplication());
        List<ModelNotification> stored = database.getNotification();
        // Both messages are stored, the newest at index 0, and both start unread.
        assertEquals(2, stored.size());
        assertEquals("https://quizapp.example/androidApi/Images/notice.png", stored.get(0).getImage());
        assertEquals("CET on 20 May", stored.get(1).getMsg());
        assertEquals(2, database.unreadNotification());

        MainActivity main = launch(MainActivity.class, new Intent());
        // Row 3 of the launcher opens the Notifications screen.
        row(main.findViewById(R.id.recycler_view), 3).performClick();
        Notifications screen = opened(Notifications.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        // Only the first row, the message with an image, shows the image view.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_notify).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.img_notify).getVisibility());
        assertEquals("Exam Date", texts(row(list, 1)).get(0));

        // Clicking the older row shows its full message in a dialog and marks it read, so the
        // unread count drops to 1.
        row(list, 1).performClick();
        TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("CET on 20 May", shown.getText().toString());
        assertEquals(1, database.unreadNotification());
    }
}
