package com.facebook.anna.app.push.pushlite;

import android.content.Context;

import com.facebook.anna.app.activities.MainActivity;
import com.facebook.anna.app.push.NotificationPayload;
import com.facebook.debug.log.Logger;
import com.facebook.pushlite.PushDispatcher;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import javax.annotation.Nullable;

/**
 * Push message handler is responsible for handling push messages and showing
 * notifications based on the message contents.
 */
public class PushMessageHandler implements PushDispatcher {
    private static final Class<?> TAG = PushMessageHandler.class;
    private final Context context;
    private final Gson gson = new Gson();

    public PushMessageHandler(Context context) {
        this.context = context;
    }

    /**
     * Handle the push message.
     * @param dataString push data in the form of JSON string.
     */
    @Override
    public boolean onMessage(@Nullable String dataString) {
        try {
            // Gson returns null for a null or empty string, so data.title below throws
            // NullPointerException, which the catch handles.
            NotificationPayload data = gson.fromJson(dataString, NotificationPayload.class);
            // The notification id is derived from the title and message, and tapping the
            // notification opens MainActivity.
            com.facebook.anna.utils.NotificationsUtils.showNotification(context,
                com.facebook.anna.utils.NotificationsUtils.buildNotification(context,
                data.title, data.message, MainActivity.class),
                com.facebook.anna.utils.NotificationsUtils.createNotificationId(data.title, data.message));
        } catch (NullPointerException | JsonSyntaxException e) {
            Logger.logException(TAG, "onMessage: Caught exception while parsing push data", e);
            // Only NullPointerException and JsonSyntaxException are caught and reported as false;
            // any other exception propagates to the caller.
            return false;
        }
        return true;
    }

}
