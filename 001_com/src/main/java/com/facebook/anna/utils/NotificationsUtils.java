package com.facebook.anna.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.facebook.R;

/** The app's notification channel. */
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
}
