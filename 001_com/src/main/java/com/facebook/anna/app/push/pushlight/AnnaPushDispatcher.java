package com.facebook.anna.app.push.pushlight;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.anna.utils.NotificationsUtils;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.pushlite.PushDispatcher;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a dispatched push as a notification on the app's channel with its title and message, which
 * opens the app when tapped. A push without a message, or whose data is no JSON, is not shown.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AnnaPushDispatcher implements PushDispatcher {
  private static final String TAG = "AnnaPushDispatcher";

  private final Context mContext;

  public AnnaPushDispatcher(Context context) {
    mContext = context;
  }

  @Override
  public boolean onMessage(@Nullable String dataString) {
    String title;
    String message;
    try {
      JSONObject data = new JSONObject(String.valueOf(dataString));
      title = data.optString("title");
      message = data.getString("message");
    } catch (JSONException e) {
      BLog.e(TAG, "Push data has no message", e);
      return false;
    }
    Intent open = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
    NotificationCompat.Builder notification =
        new NotificationCompat.Builder(mContext, NotificationsUtils.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true);
    if (open != null) {
      notification.setContentIntent(
          PendingIntent.getActivity(mContext, 0, open, PendingIntent.FLAG_IMMUTABLE));
    }
    NotificationManagerCompat.from(mContext)
        .notify((title + message).hashCode(), notification.build());
    return true;
  }
}
