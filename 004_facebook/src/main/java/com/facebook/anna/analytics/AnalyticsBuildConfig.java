/*
 * Fixed analytics build constants: debug off, an ABI list holding armv7 and an empty one.
 */
package com.facebook.anna.analytics;

public final class AnalyticsBuildConfig {
    public static final boolean isDebugBuild = false;

    public static final String[] supportedAbis = {"armv7"};
    public static final String[] noAbis = {};

    private AnalyticsBuildConfig() {}
}
