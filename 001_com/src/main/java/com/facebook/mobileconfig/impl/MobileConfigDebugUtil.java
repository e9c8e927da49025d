package com.facebook.mobileconfig.impl;

import com.facebook.mobileconfig.factory.MobileConfigContext;

import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONObject;

/** Debug descriptions of config reads. */
public final class MobileConfigDebugUtil {
  private MobileConfigDebugUtil() {}

  /** The flags as one JSON object, with the reading context's class under "context". */
  public static String getFlagsJson(
      Map<String, String> flags, @Nullable MobileConfigContext mobileConfigContext) {
    JSONObject json = new JSONObject(flags);
    if (mobileConfigContext != null) {
      try {
        json.put("context", mobileConfigContext.getClass().getSimpleName());
      } catch (org.json.JSONException e) {
        // The key is a constant and the value a string, so put cannot fail.
      }
    }
    return json.toString();
  }
}
