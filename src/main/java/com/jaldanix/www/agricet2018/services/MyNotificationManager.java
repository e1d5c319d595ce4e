/*
 * Builds and posts system notifications in two forms. The plain form shows a title and text. The
 * big-picture form first downloads its image from a URL and then builds the notification. Both
 * open the caller's intent through a PendingIntent, show the app icon, play the default sound,
 * flash green lights and cancel themselves when tapped. Both post under notification id 0, so each
 * new notification replaces the one currently shown, whichever form it was.
 */
package com.jaldanix.www.agricet2018.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.jaldanix.www.agricet2018.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyNotificationManager {

    /**
     * These are used as PendingIntent request codes, not notification ids; keeping them distinct
     * stops the big and small intents overwriting each other's extras under FLAG_UPDATE_CURRENT.
     */
    public static final int ID_BIG_NOTIFICATION = 234;
    public static final int ID_SMALL_NOTIFICATION = 235;
    long vibrate[] = {1000, 1000, 1000, 1000, 1000};

    private Context mCtx;
    String TAG = "Agricet";

    /**
     * The context is used for resources, the system notification service and PendingIntent
     * creation; the messaging service passes its application context.
     */
    public MyNotificationManager(Context mCtx) {
        this.mCtx = mCtx;

        Log.d(TAG, "Called");
    }

    //the method will show a big notification with an image
    //parameters are title for message title, message for message text, url of the big image and an intent that will open
    //when you will tap on the notification
    public void showBigNotification(String title, String message, String url, Intent intent) {

        Log.d(TAG, url);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                mCtx,
                ID_BIG_NOTIFICATION,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml strips markup for the summary line, while setContentText below receives
        // the message with its markup text intact.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        // Blocks until the image is fetched; getBitmapFromURL returns null on an I/O failure, and
        // that null is passed straight to bigPicture.
        bigPictureStyle.bigPicture(getBitmapFromURL(url));

        Notification notification = new NotificationCompat.Builder(mCtx)
                .setSmallIcon(R.drawable.ic_stat_agri)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setStyle(bigPictureStyle)
                .setSmallIcon(R.drawable.ic_stat_agri)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_launcher))
                .setContentText(message)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setLights(Color.GREEN, 3000, 2000)
                .build();

        // Repeats setAutoCancel(true) directly on the flags; either one alone dismisses the
        // notification when it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 0 is shared with showSmallNotification, so this replaces whatever notification this
        // class posted last.
        notificationManager.notify(0, notification);
    }

    //the method will show a small notification
    //parameters are title for message title, message for message text and an intent that will open
    //when you will tap on the notification
    public void showSmallNotification(String title, String message, Intent intent) {

        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                mCtx,
                ID_SMALL_NOTIFICATION,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        Notification notification = new NotificationCompat.Builder(mCtx)
                .setSmallIcon(R.drawable.ic_stat_agri)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_stat_agri)
                .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_launcher))
                .setContentText(message)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setLights(Color.GREEN, 3000, 2000)
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notification);
    }

    //The method will return Bitmap from an image URL
    private Bitmap getBitmapFromURL(String strURL) {
        // Opens an HttpURLConnection, decodes the whole stream into a Bitmap and returns it. A
        // malformed URL, failed connection or failed read raises an IOException, which is printed
        // and turned into null. decodeStream also yields null when the bytes are not a decodable
        // image.
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
