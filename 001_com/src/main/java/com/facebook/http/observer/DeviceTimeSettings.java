/*
 * Holds two device auto-time settings and renders them, on first request, as a flat key/value list
 * or a string map for annotations. Each view is built once and cached in its own field, so later
 * calls return the same instance, and null settings are left out of both.
 */
package com.facebook.http.observer;

import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class DeviceTimeSettings {

  private final Integer mAutoTimeSetting;
  private final Integer mAutoTimeZoneSetting;
  public static final String AUTO_TIME_SETTING = "device_auto_time_setting";
  public static final String AUTO_TIME_ZONE_SETTING = "device_auto_time_zone_setting";

  public DeviceTimeSettings(Integer autoTime, Integer autoTimeZone) {
    mAutoTimeSetting = autoTime;
    mAutoTimeZoneSetting = autoTimeZone;
  }

  public Integer getAutoTimeSetting() {
    return mAutoTimeSetting;
  }

  public Integer getAutoTimeZoneSetting() {
    return mAutoTimeZoneSetting;
  }

  private @Nullable List<String> mGeneratedList = null;

  public List<String> asAnnotationsList() {
    if (mGeneratedList != null) {
      return mGeneratedList;
    }
    // Assigned before the put calls, which skip adding while the field is null.
    mGeneratedList = new ArrayList<>();

    putGeneratedList(AUTO_TIME_SETTING, mAutoTimeSetting);
    putGeneratedList(AUTO_TIME_ZONE_SETTING, mAutoTimeZoneSetting);
    return mGeneratedList;
  }

  private @Nullable Map<String, String> mGeneratedMap = null;

  public Map<String, String> asAnnotationsMap() {
    if (mGeneratedMap != null) {
      return mGeneratedMap;
    }
    mGeneratedMap = new HashMap<>();

    putGeneratedMap(AUTO_TIME_SETTING, mAutoTimeSetting);
    putGeneratedMap(AUTO_TIME_ZONE_SETTING, mAutoTimeZoneSetting);
    return mGeneratedMap;
  }

  private void putGeneratedMap(String key, @Nullable Object value) {
    if (value != null && mGeneratedMap != null) {
      // String.valueOf turns an Integer such as 1 into "1".
      mGeneratedMap.put(key, String.valueOf(value));
    }
  }

  private void putGeneratedList(String key, @Nullable Object value) {
    if (value != null && mGeneratedList != null) {
      // Keys and values alternate, so with both settings present the list holds four elements.
      mGeneratedList.add(key);
      mGeneratedList.add(String.valueOf(value));
    }
  }
}
