package com.facebook.common.stringformat;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Locale;

/** String.format with a fixed locale, so digits and separators don't change with the device's. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class StringFormatUtil {
  private StringFormatUtil() {}

  public static String formatStrLocaleSafe(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }
}
