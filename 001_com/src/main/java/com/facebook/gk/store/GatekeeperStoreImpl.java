/*
 * Keeps two TriState arrays that run parallel to the config's names: fetched values and overrides.
 * Both are loaded from shared preferences at construction and on every load. Reads return the
 * override unless it is UNSET, and otherwise the value. Writes update the array, persist with
 * apply, and then notify the change notifier outside the lock. loadUserGatekeepersIfExists can
 * switch storage to a per-user file, cleanupUserGatekeepers can switch it back, and each switch
 * reloads both arrays.
 */
package com.facebook.gk.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.common.util.TriState;
import com.facebook.infer.annotation.Nullsafe;

import java.io.File;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.annotation.Nullable;

/**
 * Holds the gatekeepers its config names, each fetched value with an optional override, and keeps
 * them in shared preferences: the config's storage name, or that name with "_" and the user id for
 * a user's gatekeepers.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class GatekeeperStoreImpl implements GkStore, GatekeeperWriter, GatekeeperStoreManager {
  /**
   * Overrides live in the same preferences file as values. For example, gatekeeper "foo" has its
   * override under "override:foo".
   */
  private static final String OVERRIDE_PREFIX = "override:";

  private final Context mContext;
  private final GatekeeperStoreConfig mConfig;
  private final GatekeeperStoreLogger mLogger;
  /**
   * Entry i belongs to the name at index i of the config. Both arrays have a fixed length taken
   * from the name count at construction.
   */
  private final TriState[] mValues;
  private final TriState[] mOverrides;
  /**
   * Switches between the base storage name and a per-user name.
   */
  private String mStorageName;
  private @Nullable GatekeeperChangeNotifier mChangeNotifier;

  public GatekeeperStoreImpl(
      Context context,
      GatekeeperStoreConfig config,
      GatekeeperStoreLogger logger) {
    mContext = context;
    mConfig = config;
    mLogger = logger;
    mValues = new TriState[config.getNames().size()];
    mOverrides = new TriState[mValues.length];
    mStorageName = config.getStorageName();
    // Loading here fills every entry before the first read.
    load();
  }

  private SharedPreferences prefs() {
    return mContext.getSharedPreferences(mStorageName, Context.MODE_PRIVATE);
  }

  private static TriState read(SharedPreferences prefs, String key) {
    // A missing key reads as UNSET, and a stored boolean becomes a set state.
    return prefs.contains(key) ? TriState.valueOf(prefs.getBoolean(key, false)) : TriState.UNSET;
  }

  @Override
  public synchronized void load() {
    mLogger.beforeLoad();
    SharedPreferences prefs = prefs();
    List<String> names = mConfig.getNames();
    // The loop is bounded by the array length, so the names list must keep the size it had at
    // construction.
    for (int i = 0; i < mValues.length; i++) {
      mValues[i] = read(prefs, names.get(i));
      mOverrides[i] = read(prefs, OVERRIDE_PREFIX + names.get(i));
    }
    mLogger.afterLoad();
  }

  @Override
  public synchronized void reset() {
    // apply updates the in-memory preferences at once, so the reload that follows reads every
    // entry as UNSET.
    prefs().edit().clear().apply();
    load();
  }

  @Override
  public synchronized void loadUserGatekeepersIfExists(String userId) {
    String storageName = mConfig.getStorageName() + "_" + userId;
    // Checks the usual shared_prefs file path. If the file is absent, the current storage and
    // values stay as they are.
    if (prefsFile(storageName).exists()) {
      mStorageName = storageName;
      load();
    }
  }

  @Override
  public synchronized void cleanupUserGatekeepers(String userId) {
    String storageName = mConfig.getStorageName() + "_" + userId;
    mContext.deleteSharedPreferences(storageName);
    // If the deleted file was the one in use, the store falls back to the base storage and
    // reloads.
    if (storageName.equals(mStorageName)) {
      mStorageName = mConfig.getStorageName();
      load();
    }
  }

  private File prefsFile(String storageName) {
    return new File(mContext.getDataDir(), "shared_prefs/" + storageName + ".xml");
  }

  @Override
  public synchronized void setChangeNotifier(GatekeeperChangeNotifier changeNotifier) {
    mChangeNotifier = changeNotifier;
  }

  @Override
  public void set(String name, boolean value) {
    write(name, "", TriState.valueOf(value), mValues);
  }

  @Override
  public void setOverride(String name, TriState value) {
    write(name, OVERRIDE_PREFIX, value, mOverrides);
  }

  private void write(String name, String keyPrefix, TriState value, TriState[] values) {
    GatekeeperChangeNotifier changeNotifier;
    // Looked up outside the lock because the config does not change. Unknown names return
    // silently.
    int index = mConfig.getNames().indexOf(name);
    synchronized (this) {
      // An unchanged value causes no write and no notification.
      if (index < 0 || values[index] == value) {
        return;
      }
      values[index] = value;
      mLogger.beforeSave();
      SharedPreferences.Editor editor = prefs().edit();
      // Removing the key makes a later load read it back as UNSET.
      if (value == TriState.UNSET) {
        editor.remove(keyPrefix + name);
      } else {
        editor.putBoolean(keyPrefix + name, value == TriState.YES);
      }
      editor.apply();
      mLogger.afterSave();
      // The notifier is captured under the lock and called after the lock is released, so the
      // callback runs without the store's lock held.
      changeNotifier = mChangeNotifier;
    }
    if (changeNotifier != null) {
      changeNotifier.onGatekeepersChanged(new int[] {index});
    }
  }

  @Override
  public synchronized TriState get(int gatekeeper) {
    // An index outside the names list throws ArrayIndexOutOfBoundsException.
    return mOverrides[gatekeeper] != TriState.UNSET ? mOverrides[gatekeeper] : mValues[gatekeeper];
  }

  @Override
  public boolean get(int gatekeeper, boolean defaultValue) {
    return get(gatekeeper).asBoolean(defaultValue);
  }

  @Override
  public boolean exists(String name) {
    return mConfig.getNames().contains(name);
  }

  @Override
  public TriState get(String name) {
    int index = mConfig.getNames().indexOf(name);
    return index < 0 ? TriState.UNSET : get(index);
  }

  @Override
  public synchronized TriState getActual(String name) {
    int index = mConfig.getNames().indexOf(name);
    // Ignores any override and returns only the fetched value.
    return index < 0 ? TriState.UNSET : mValues[index];
  }

  @Override
  public synchronized SortedMap<String, String> getAllGatekeepers() {
    SortedMap<String, String> all = new TreeMap<>();
    for (int i = 0; i < mValues.length; i++) {
      // TreeMap sorts the entries by name. Each value is the name of the effective state, with any
      // override applied.
      all.put(mConfig.getNames().get(i), get(i).name());
    }
    return all;
  }

  @Override
  public boolean get(String name, boolean defaultValue) {
    return get(name).asBoolean(defaultValue);
  }

  @Override
  public boolean isInitialized(String name) {
    // True when a fetched value exists, whatever the override says.
    return getActual(name) != TriState.UNSET;
  }

  @Override
  public synchronized boolean isOverridden(String name) {
    int index = mConfig.getNames().indexOf(name);
    return index >= 0 && mOverrides[index] != TriState.UNSET;
  }
}
