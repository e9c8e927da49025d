/*
 * Immutable record of one silent push for a param: when it arrived and, optionally, a value with a
 * type code set by the chosen constructor. Each typed getter returns the value only when its Java
 * type matches and null otherwise, so an entry built with a long 5 gives null from getDoubleValue.
 */
package com.facebook.mobileconfig.silentpush;

import javax.annotation.Nullable;

/**
 * One silent-push entry: the time it was pushed and, optionally, a value of one param type (1
 * boolean, 2 long, 3 string, 4 double; 0 when the entry holds no value).
 */
public final class MobileConfigSilentPushEntry {
  private final long mTimestamp;
  private final int mParamType;
  private final @Nullable Object mValue;

  public MobileConfigSilentPushEntry(long timestamp) {
    this(timestamp, 0, null);
  }

  public MobileConfigSilentPushEntry(long timestamp, boolean value) {
    this(timestamp, 1, value);
  }

  public MobileConfigSilentPushEntry(long timestamp, long value) {
    // The long is boxed to Long, which is what getLongValue's instanceof check matches.
    this(timestamp, 2, value);
  }

  public MobileConfigSilentPushEntry(long timestamp, String value) {
    this(timestamp, 3, value);
  }

  public MobileConfigSilentPushEntry(long timestamp, double value) {
    this(timestamp, 4, value);
  }

  private MobileConfigSilentPushEntry(long timestamp, int paramType, @Nullable Object value) {
    mTimestamp = timestamp;
    mParamType = paramType;
    mValue = value;
  }

  public long getTimestamp() {
    return mTimestamp;
  }

  public boolean hasValue() {
    // Checks the value, not the type code: the String constructor given null keeps type 3 yet
    // reports no value.
    return mValue != null;
  }

  public int getParamType() {
    return mParamType;
  }

  public @Nullable Boolean getBoolValue() {
    return mValue instanceof Boolean ? (Boolean) mValue : null;
  }

  public @Nullable Long getLongValue() {
    return mValue instanceof Long ? (Long) mValue : null;
  }

  public @Nullable Double getDoubleValue() {
    return mValue instanceof Double ? (Double) mValue : null;
  }

  public @Nullable String getStringValue() {
    return mValue instanceof String ? (String) mValue : null;
  }
}
