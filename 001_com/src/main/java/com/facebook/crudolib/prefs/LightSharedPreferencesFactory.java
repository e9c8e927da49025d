/*
 * Wraps PreferencesBuilder so that a holder of this factory can open any named store; each create
 * makes a new builder from the stored context.
 */
package com.facebook.crudolib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.infer.annotation.Nullsafe;

/** Hands out the app's private preferences by name. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class LightSharedPreferencesFactory {
  private final Context mContext;

  public LightSharedPreferencesFactory(Context context) {
    mContext = context;
  }

  public SharedPreferences create(String name) {
    return new PreferencesBuilder(mContext).name(name).build();
  }
}
