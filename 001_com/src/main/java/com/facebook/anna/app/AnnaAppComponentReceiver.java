/*
 * Reports whether a user is logged in by checking the stored access token, and is meant to run
 * even before the application's own startup has set up context.
 */
package com.facebook.anna.app;

import android.app.Application;
import android.content.Context;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.appcomponentmanager.AppComponentManagerReceiver;
import com.facebook.inject.ApplicationScope;
import com.google.common.base.Strings;
import com.meta.common.appcontext.AppContext;

public class AnnaAppComponentReceiver extends AppComponentManagerReceiver {
  @Override
  protected boolean isUserLoggedIn(Context context) {
    // Set the AppContext manually before reading the stored access token.
    AppContext.set((Application) context.getApplicationContext());

    final SharedPrefsManager sharedPrefsManager =
        ApplicationScope.getEager(SharedPrefsManager.class);

    final String accessToken =
        sharedPrefsManager.getString(
            SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mStorageKey,
            SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mDefaultValue);

    // A token counts as logged in only when it is neither null nor empty and also differs from the
    // key's default value, which is what getString returns when nothing was ever stored.
    return !Strings.isNullOrEmpty(accessToken)
        && !accessToken.equals(SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN.mDefaultValue);
  }
}
