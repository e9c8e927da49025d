/*
 * Holds constant native library settings: disabled, no libraries listed, and armv7 as the only
 * ABI.
 */
package com.facebook.flipper;

public final class NativeLibConfig {
    public static final boolean enabled = false;
    public static final String[] noLibraries = new String[0];
    public static final String[] supportedAbis = {"armv7"};

    private NativeLibConfig() {
    }
}
