package com.facebook.react.bridge

import com.facebook.react.common.annotations.internal.LegacyArchitectureLogLevel
import com.facebook.react.common.annotations.internal.LegacyArchitectureLogger

/** Soft exception for cases where the bridge is not allowed to be used. */
public class ReactNoCrashBridgeNotAllowedSoftException(m: String) :
    ReactNoCrashSoftException(m) {

  /**
   * Runs once, when the class is first initialized, not on each throw; logged at the ERROR level.
   */
  private companion object {
    init {
      LegacyArchitectureLogger.a(
          "ReactNoCrashBridgeNotAllowedSoftException", LegacyArchitectureLogLevel.ERROR)
    }
  }
}
