package com.facebook.androidinternals.android.os;

import java.lang.reflect.Method;

/** Reads Android's hidden android.os.SystemProperties. */
public class SystemPropertiesInternal {

  private SystemPropertiesInternal() {}

  /** The property's value, or "" when it is unset or cannot be read. */
  public static String get(String key) {
    try {
      Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
      return (String) get.invoke(null, key);
    } catch (ReflectiveOperationException e) {
      return "";
    }
  }
}
