// Stand-in for React Native's ReactNativeNewArchitectureFeatureFlagsDefaults
// (com.facebook.react.internal.featureflags): the flag values of the new architecture, which an app
// overrides one by one.
package com.facebook.react.internal.featureflags;

public class ReactNativeNewArchitectureFeatureFlagsDefaults implements ReactNativeFeatureFlagsProvider {
  @Override
  public boolean useFabricInterop() {
    return true;
  }
}
