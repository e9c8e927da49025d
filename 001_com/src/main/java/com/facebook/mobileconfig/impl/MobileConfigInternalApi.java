/*
 * Holds one unit's config values in a map keyed by a packed config-and-param key and answers typed
 * reads. setValues swaps in a whole new map and reports which config keys differ. Each getter
 * first asks the silent-push table, when one is set and has a value for the specifier. Otherwise
 * it looks the packed key up in the current map and falls back to the caller's default when the
 * key is absent or holds another type.
 */
package com.facebook.mobileconfig.impl;

import com.facebook.mobileconfig.MobileConfigConfigs;
import com.facebook.mobileconfig.factory.MobileConfig;
import com.facebook.mobileconfig.silentpush.MobileConfigSilentPushFallbackTable;
import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The config values of one unit type, keyed by config key and param key as the server sends them.
 * A read takes a silent-pushed value first, then the fetched one, then the caller's default.
 */
public class MobileConfigInternalApi implements MobileConfig {
  private final int mUnitType;
  /**
   * Volatile and replaced whole, never changed in place, so readers without the lock see either
   * the old map or the new one complete.
   */
  private volatile Map<Long, Object> mValues = Collections.emptyMap();
  private volatile @Nullable MobileConfigSilentPushFallbackTable mSilentPushTable;

  public MobileConfigInternalApi(int unitType) {
    mUnitType = unitType;
  }

  public int getUnitType() {
    return mUnitType;
  }

  public static long valueKey(int configKey, int paramKey) {
    // The config key fills the bits above 16 and the param key the low 16: config 3 with param 5
    // gives (3 << 16) | 5 = 196613.
    return ((long) configKey << 16) | paramKey;
  }

  private static long valueKey(long specifier) {
    return valueKey(
        MobileConfigConfigs.getConfigKey(specifier), MobileConfigSpecifierUtil.getParamKey(specifier));
  }

  /** Replaces all values and returns the config keys whose values changed. */
  public synchronized Set<Integer> setValues(Map<Long, Object> values) {
    Set<Integer> changed = new HashSet<>();
    Set<Long> keys = new HashSet<>(values.keySet());
    keys.addAll(mValues.keySet());
    for (Long key : keys) {
      Object before = mValues.get(key);
      // Walks the union of old and new keys, so a key missing from the new map counts as changed:
      // an old true against an absent value gives !true.equals(null), which is true. An Integer 5
      // and a Long 5 are unequal here, which is why the manager widens ints to Long.
      if (before == null ? values.get(key) != null : !before.equals(values.get(key))) {
        // Shifting back by 16 recovers the config key, 3 for 196613; several changed params of one
        // config add it once, since the result is a set.
        changed.add((int) (key >>> 16));
      }
    }
    mValues = new HashMap<>(values);
    return changed;
  }

  public void setSilentPushTable(@Nullable MobileConfigSilentPushFallbackTable table) {
    mSilentPushTable = table;
  }

  private @Nullable MobileConfigSilentPushFallbackTable pushedTable(long specifier) {
    // Reads the volatile field once so the check and the returned table are the same object even
    // if setSilentPushTable runs meanwhile.
    MobileConfigSilentPushFallbackTable table = mSilentPushTable;
    return table != null && table.hasValueForParam(specifier) ? table : null;
  }

  @Override
  public boolean getBoolean(long specifier, boolean defaultValue) {
    MobileConfigSilentPushFallbackTable table = pushedTable(specifier);
    if (table != null) {
      return table.getBoolValue(specifier, defaultValue);
    }
    Object value = mValues.get(valueKey(specifier));
    return value instanceof Boolean ? (Boolean) value : defaultValue;
  }

  @Override
  public long getLong(long specifier, long defaultValue) {
    MobileConfigSilentPushFallbackTable table = pushedTable(specifier);
    if (table != null) {
      return table.getLongValue(specifier, defaultValue);
    }
    Object value = mValues.get(valueKey(specifier));
    // Only whole numbers count; a Double stored for the param yields the default.
    return value instanceof Long || value instanceof Integer
        ? ((Number) value).longValue()
        : defaultValue;
  }

  @Override
  public String getString(long specifier, String defaultValue) {
    MobileConfigSilentPushFallbackTable table = pushedTable(specifier);
    if (table != null) {
      String pushed = table.getStringValue(specifier, defaultValue);
      return pushed != null ? pushed : defaultValue;
    }
    Object value = mValues.get(valueKey(specifier));
    return value instanceof String ? (String) value : defaultValue;
  }

  @Override
  public double getDouble(long specifier, double defaultValue) {
    MobileConfigSilentPushFallbackTable table = pushedTable(specifier);
    if (table != null) {
      return table.getDoubleValue(specifier, defaultValue);
    }
    Object value = mValues.get(valueKey(specifier));
    // Any number is accepted, so a stored long 7 reads as 7.0.
    return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
  }
}
