/*
 * Builds a new one-name list on each call, so callers can change it without affecting later calls.
 */
package com.facebook.gk.sessionless;

import java.util.ArrayList;

public final class SessionlessGKNames {

  public static ArrayList<String> getCopy() {
    ArrayList<String> copy = new ArrayList<String>(1);
    copy.add("mobileconfig_use_ota_resource_android");
    return copy;
  }
}
