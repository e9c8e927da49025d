// Stand-in for React Native's LegacyArchitectureLogLevel
// (com.facebook.react.common.annotations.internal): how loudly a legacy-architecture class
// reports that it was loaded.
package com.facebook.react.common.annotations.internal;

public enum LegacyArchitectureLogLevel {
  WARNING,
  ERROR,
}
