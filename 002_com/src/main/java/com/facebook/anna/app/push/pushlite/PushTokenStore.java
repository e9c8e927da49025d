/*
 * Keeps the push token as one string entry in the app's private shared preferences. It writes and
 * removes the entry through editors and reads it back with null as the default.
 */
package com.facebook.anna.app.push.pushlite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists the push token for a device in shared preferences.
 */
public class PushTokenStore {
    private static final Class<?> TAG = PushTokenStore.class;
    private static final String FCM_TOKEN_PREF_KEY = "FCM_PUSH_TOKEN";
    private final SharedPreferences prefs;

    public PushTokenStore(Context context) {
        prefs = context.getSharedPreferences("com.facebook.anna", Context.MODE_PRIVATE);
    }

    public boolean storeToken(String tokenData) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FCM_TOKEN_PREF_KEY, tokenData);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the true result does not confirm a disk write.
        editor.apply();

        return true;
    }

    public boolean removeToken() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(FCM_TOKEN_PREF_KEY);
        editor.apply();

        return true;
    }

    public String getToken() {
        return prefs.getString(FCM_TOKEN_PREF_KEY, null);
    }

}
