/*
 * Adds to BaseAppComponentReceiver a check, usable by subclasses, of whether an access token is
 * stored in AnnaPreferences under the AN_ACCESS_TOKEN key.
 */
package com.facebook.anna.app;

import android.content.Context;

import com.facebook.anna.preferences.AnnaPreferences;
import com.facebook.anna.preferences.AnnaPreferences.AnnaPreferenceKey;
import com.facebook.appcomponentmanager.BaseAppComponentReceiver;
import com.google.common.base.Strings;

public class AnnaAppComponentReceiver extends BaseAppComponentReceiver {

  protected final boolean hasAnnaAccessToken(Context context) {
    AnnaPreferences annaPreferences = new AnnaPreferences(context);
    String token =
        annaPreferences.getString(
            AnnaPreferenceKey.AN_ACCESS_TOKEN.mStorageKey,
            AnnaPreferenceKey.AN_ACCESS_TOKEN.mDefaultValue);
    if (Strings.isNullOrEmpty(token)) {
      return false;
    }
    // A stored value equal to the key's default counts as no token, so true needs a value that is
    // non-null, non-empty and different from that default.
    if (token.equals(AnnaPreferenceKey.AN_ACCESS_TOKEN.mDefaultValue)) {
      return false;
    }
    return true;
  }
}
