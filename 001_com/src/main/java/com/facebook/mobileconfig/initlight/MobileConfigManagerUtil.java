/*
 * Turns a locale into a one-entry parameter map under the key "locale", using the locale's
 * toString form.
 */
package com.facebook.mobileconfig.initlight;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class MobileConfigManagerUtil {
  public static Map<String, String> buildLocaleParams(Locale locale) {
    Map<String, String> params = new HashMap<>(1);
    params.put("locale", locale.toString());
    // Callers get a read-only view, so the entry cannot be changed or extended.
    return Collections.unmodifiableMap(params);
  }
}
