/*
 * Defines a JSApplicationCausedNativeException with a message and an optional cause. Initializing
 * the class logs its name at ERROR level through LegacyArchitectureLogger.
 */
package com.facebook.react.bridge

import com.facebook.react.common.annotations.internal.LegacyArchitectureLogLevel
import com.facebook.react.common.annotations.internal.LegacyArchitectureLogger

public class NativeArgumentsParseException : JSApplicationCausedNativeException {
  public constructor(detailMessage: String) : super(detailMessage)

  /**
   * A null e is passed on unchanged as the cause.
   */
  public constructor(detailMessage: String, e: Throwable?) : super(detailMessage, e)

  private companion object {
    init {
      LegacyArchitectureLogger.a("NativeArgumentsParseException", LegacyArchitectureLogLevel.ERROR)
    }
  }
}
