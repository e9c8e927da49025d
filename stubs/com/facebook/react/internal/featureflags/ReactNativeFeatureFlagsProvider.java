// Stand-in for React Native's ReactNativeFeatureFlagsProvider
// (com.facebook.react.internal.featureflags): the values of React Native's feature flags.
package com.facebook.react.internal.featureflags;

public interface ReactNativeFeatureFlagsProvider {
  boolean useFabricInterop();
}
