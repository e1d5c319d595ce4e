/*
 * Receives push messages, stores each one in the local Database as a ModelNotification, then shows
 * it through MyNotificationManager. onMessageReceived turns the data payload into JSON and hands
 * it to sendPushNotification. That method reads the fields, picks the plain or picture layout and
 * builds the intent that opens the Notifications screen on tap. onNewToken saves every refreshed
 * token through SharePrefManager.
 */
package com.jaldanix.www.agricet2018.services;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jaldanix.www.agricet2018.activities.Notifications;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.helper.SharePrefManager;
import com.jaldanix.www.agricet2018.helper.Utils;
import com.jaldanix.www.agricet2018.models.ModelNotification;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "AGRI_CET";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A message with no data entries is skipped: nothing is stored or shown.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // getData() is a Map of strings, so its toString() text of key=value pairs is what
                // gets parsed; if parsing throws, the message is logged and dropped.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());

                sendPushNotification(json);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        SharePrefManager.getInstance(getApplicationContext()).setMyToken(token);
    }

    Intent intent;

    private void sendPushNotification(JSONObject json) {

        Log.e(TAG, "Notification JSON " + json.toString());

        try {
            // Expects a data entry holding title, message, image and type; any missing key throws
            // JSONException, so nothing is stored or shown.
            JSONObject data = json.getJSONObject("data");
            String title = data.getString("title");
            String message = data.getString("message");
            String imageUrl = data.getString("image");
            int type = data.getInt("type");


            Log.e(TAG, "Image URL " + imageUrl);
            MyNotificationManager mNotificationManager = new MyNotificationManager(getApplicationContext());
            intent = new Intent(getApplicationContext(), Notifications.class);

            // Both the literal text "null" and an empty string mean no picture; the record then
            // gets an empty image.
            if (imageUrl.equals("null") || imageUrl.isEmpty()) {
                ModelNotification n = new ModelNotification();
                n.setNotification("", title, message, "", type, 0, Utils.CurrentDateTime());
                new Database(getApplicationContext()).addNotification(n);

                Log.e(TAG, "Without Picture");

                mNotificationManager.showSmallNotification(title, message, intent);
            } else {
                Log.e(TAG, "With Picture");

                ModelNotification n = new ModelNotification();
                // The payload carries a file name that is appended to the server's image folder;
                // for example, pic.jpg becomes .../androidApi/Images/pic.jpg, and that URL is
                // stored and downloaded.
                String image = "https://quizapp.example/androidApi/Images/" + imageUrl;
                n.setNotification("", title, message, image, type, 0, Utils.CurrentDateTime());
                new Database(getApplicationContext()).addNotification(n);

                mNotificationManager.showBigNotification(title, message, image, intent);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
}
