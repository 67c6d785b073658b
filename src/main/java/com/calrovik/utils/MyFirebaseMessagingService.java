/*
 * Turns each push message into a notification and records the logout flag from its data.
 * onMessageReceived stores the flag, then picks a title and text and passes them to
 * showNotification, which builds the tap intent, the channel and the notification itself. The
 * static stringLogoutstatus is shared with the home screen and is written only here.
 */
package com.calrovik.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the server's push messages. Each message is shown as a notification that opens the
 * notifications screen (ActHome with "fromNotifications"). A message whose data carries
 * "Logoutstatus" sets stringLogoutstatus, which the home screen checks: "True" forces a logout.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "notifications";

    /**
     * The "Logoutstatus" of the last push message that had one; "" until then.
     */
    public static String stringLogoutstatus = "";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();

        String logoutStatus = data.get("Logoutstatus");
        // A message without the key leaves the earlier value in place, so a pending "True" is not
        // cleared by a later ordinary message.
        if (logoutStatus != null) {
            stringLogoutstatus = logoutStatus;
        }

        String title = getString(R.string.app_name);
        String message = "";
        // When a notification block exists, the data keys "title" and "message" are ignored even
        // if present; a missing title keeps the app name and a missing body leaves the text empty.
        if (remoteMessage.getNotification() != null) {
            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            }
            if (remoteMessage.getNotification().getBody() != null) {
                message = remoteMessage.getNotification().getBody();
            }
        } else {
            if (data.get("title") != null) {
                title = data.get("title");
            }
            if (data.get("message") != null) {
                message = data.get("message");
            }
        }
        showNotification(title, message);
    }

    /**
     * Posts a notification that opens the notifications screen when tapped.
     */
    private void showNotification(String title, String message) {
        Intent intent = new Intent(this, ActHome.class);
        intent.putExtra("fromNotifications", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with the same intent makes every notification share one PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes its extras on each call.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Newer Android versions reject a PendingIntent that declares neither mutable nor
            // immutable, and FLAG_IMMUTABLE exists only from API 23.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating the channel again for each message is allowed,
        // and an existing channel with this id keeps its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        // The time modulo Integer.MAX_VALUE gives a non-negative int, so each message usually gets
        // its own id and stays beside earlier ones; two messages in the same millisecond share an
        // id, and the second replaces the first.
        notificationManager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
    }
}
