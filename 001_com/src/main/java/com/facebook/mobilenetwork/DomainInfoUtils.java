package com.facebook.mobilenetwork;

/** Domain checks done by the native network library. */
public class DomainInfoUtils {
  /** Whether the host is one of the company's infrastructure domains; needs the native library. */
  public static native boolean isFbInfraDomainNative(String host);
}
