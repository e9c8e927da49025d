// Stand-in for fbjni's HybridClassBase (com.facebook.jni): a class that is itself the Java half of
// a native object.
package com.facebook.jni;

import com.facebook.proguard.annotations.DoNotStrip;

@DoNotStrip
public abstract class HybridClassBase extends HybridData {}
