// Stand-in for React Native's TurboModule (com.facebook.react.turbomodule.core.interfaces): marks
// a native module that the new architecture loads on first use.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {}
