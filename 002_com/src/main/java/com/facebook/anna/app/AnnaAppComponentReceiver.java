/*
 * Tells the base component-manager receiver whether an access token is stored, reading it fresh
 * from shared preferences on every call.
 */
package com.facebook.anna.app;

import android.content.Context;

import com.facebook.anna.prefs.AnnaPrefKeys;
import com.facebook.anna.prefs.SharedPrefs;
import com.facebook.appcomponentmanager.AppComponentManagerReceiver;
import com.google.common.base.Strings;

public class AnnaAppComponentReceiver extends AppComponentManagerReceiver {

    @Override
    protected final boolean hasAccessToken(Context context) {
        SharedPrefs prefs = new SharedPrefs(context);
        String token = prefs.getString(
                AnnaPrefKeys.AN_ACCESS_TOKEN.mStorageKey,
                AnnaPrefKeys.AN_ACCESS_TOKEN.mDefaultValue);
        // A stored value equal to the key's default counts as no token, the same as null or empty.
        return !Strings.isNullOrEmpty(token) &&
                !token.equals(AnnaPrefKeys.AN_ACCESS_TOKEN.mDefaultValue);
    }

}
