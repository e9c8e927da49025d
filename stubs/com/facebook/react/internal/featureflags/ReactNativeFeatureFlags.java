// Stand-in for React Native's ReactNativeFeatureFlags (com.facebook.react.internal.featureflags):
// the feature flags that React Native reads, from the provider the app sets.
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlags {
  private static volatile ReactNativeFeatureFlagsProvider sProvider =
      new ReactNativeNewArchitectureFeatureFlagsDefaults();

  private ReactNativeFeatureFlags() {}

  public static void override(ReactNativeFeatureFlagsProvider provider) {
    sProvider = provider;
  }

  public static boolean useFabricInterop() {
    return sProvider.useFabricInterop();
  }
}
