// Stand-in for fbjni's HybridData (com.facebook.jni): the Java half of an object whose other half
// lives in native code. No native code exists here, so there is nothing to free.
package com.facebook.jni;

import com.facebook.proguard.annotations.DoNotStrip;

@DoNotStrip
public class HybridData {
  public void resetNative() {}
}
