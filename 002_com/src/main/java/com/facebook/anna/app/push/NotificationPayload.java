package com.facebook.anna.app.push;

import javax.annotation.Nullable;

/**
 * The JSON data of a push that is shown as a notification, as Gson reads it.
 */
public final class NotificationPayload {
    public @Nullable String title;
    public @Nullable String message;
}
