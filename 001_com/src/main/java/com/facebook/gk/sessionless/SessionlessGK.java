/*
 * Holds one int constant, zero, which is the position of the same name in
 * SessionlessGKNames.getCopy().
 */
package com.facebook.gk.sessionless;

public final class SessionlessGK {
  public static final int mobileconfig_use_ota_resource_android = 0;  
}
