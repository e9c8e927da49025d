/*
 * Compile-time constants: a production-build flag plus arrays of supported ABI names and an empty
 * ABI list.
 */
package com.facebook.anna.analytics;

public final class AbiConstants {
   public static final boolean prodBuild = false;
   public static final String[] supportedAbis = {"arm64"};
   public static final String[] emptyAbis = new String[0];

   private AbiConstants() {}
}
