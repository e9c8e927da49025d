package com.facebook.crudolib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.infer.annotation.Nullsafe;

/**
 * Opens the app's private preferences. Every build with the same name gives preferences over the
 * same file, so values written through one are read back by the next.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class PreferencesBuilder {
  private static final String DEFAULT_NAME = "crudolib_prefs";

  private final Context mContext;
  private String mName = DEFAULT_NAME;

  public PreferencesBuilder(Context context) {
    mContext = context.getApplicationContext();
  }

  public PreferencesBuilder name(String name) {
    mName = name;
    return this;
  }

  public SharedPreferences build() {
    return mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
  }
}
