package com.facebook.anna.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.R;

/** The app's notification channel and the notifications posted on it. */
public final class NotificationsUtils {
  public static final String CHANNEL_ID = "anna_notifications";

  private NotificationsUtils() {}

  /** Creates the channel that the app's notifications post to; again is harmless. */
  public static void createNotificationChannel(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    NotificationChannel channel =
        new NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT);
    channel.setDescription(context.getString(R.string.notification_channel_description));
    context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
  }

  /** A notification on the app's channel that opens the activity when tapped. */
  public static Notification buildNotification(
      Context context, String title, String message, Class<? extends Activity> activity) {
    PendingIntent open =
        PendingIntent.getActivity(
            context, 0, new Intent(context, activity), PendingIntent.FLAG_IMMUTABLE);
    return new NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(title)
        .setContentText(message)
        .setContentIntent(open)
        .setAutoCancel(true)
        .build();
  }

  public static void showNotification(Context context, Notification notification, int id) {
    NotificationManagerCompat.from(context).notify(id, notification);
  }

  /** The same title and message give the same id, so a repeated push replaces its notification. */
  public static int createNotificationId(String title, String message) {
    return (title + message).hashCode();
  }
}
