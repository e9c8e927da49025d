/*
 * Wraps one private SharedPreferences file. Each instance opens it through the Application held by
 * AppContext. Reads return a typed value or the caller's default, and writes go through the
 * returned editor, or happen at once for a removal. The enum pairs a storage key with the default
 * that callers pass to getString.
 */
package com.facebook.anna.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.anna.utils.AppContext;

import javax.annotation.Nullable;

/**
 * The app's key-value store, kept in the application's shared preferences.
 */
public class SharedPrefsManager {
  /**
   * Every instance opens this same file by name, so values written through one are seen by all the
   * others.
   */
  private static final String PREFS_NAME = "anna_prefs";

  /** Keys that the native side reads with a known default. */
  public enum CachedStorageKey {
    AN_ACCESS_TOKEN("AN_ACCESS_TOKEN", null),
    AN_ADVERTISER_ID("AN_ADVERTISER_ID", "00000000-0000-0000-0000-000000000000");

    public final String mStorageKey;
    public final @Nullable String mDefaultValue;

    CachedStorageKey(String storageKey, @Nullable String defaultValue) {
      mStorageKey = storageKey;
      mDefaultValue = defaultValue;
    }
  }

  private final SharedPreferences mPrefs;

  public SharedPrefsManager() {
    // The Application must already be set in AppContext. getContext is nullable, and a null
    // context makes this line throw.
    mPrefs = AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public @Nullable String getString(String key, @Nullable String defaultValue) {
    return mPrefs.getString(key, defaultValue);
  }

  public long getLong(String key, long defaultValue) {
    return mPrefs.getLong(key, defaultValue);
  }

  public float getFloat(String key, float defaultValue) {
    return mPrefs.getFloat(key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return mPrefs.getBoolean(key, defaultValue);
  }

  /**
   * Changes made on the returned editor are stored only once the caller calls commit or apply on
   * it.
   */
  public SharedPreferences.Editor edit() {
    return mPrefs.edit();
  }

  public void remove(String key) {
    // apply updates memory at once and the disk in the background, so a read right after this
    // already misses the key.
    mPrefs.edit().remove(key).apply();
  }
}
