/*
 * Fixed app build constants: production flag true, exported to JavaScript by AnnaNativeModule,
 * plus ABI lists.
 */
package com.facebook.anna.app;

public final class AppBuildConfig {
    public static final boolean isProdBuild = true;

    public static final String[] supportedAbis = {"armv7"};
    public static final String[] noAbis = {};

    private AppBuildConfig() {}
}
