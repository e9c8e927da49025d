/*
 * Holds the clock, executor and logger used for traceroute work and fixes its probe parameters as
 * constants. Initializing the companion object loads the native traceroute-jni library.
 */
package com.facebook.traceroute

import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.common.time.Clock
import com.facebook.soloader.SoLoader
import java.util.concurrent.Executor

class Traceroute(
    private val clock: Clock,
    private val executor: Executor,
    private val logger: Logger<*>,
) {

  companion object {
    const val PORT: Int = 33434

    const val FIRST_TTL: Int = 1
    const val MAX_TTL: Int = 20

    const val TIMEOUT_MS: Int = 600
    const val MAX_CONNECTIONS: Int = 60
    const val PACKETS_PER_HOP: Int = 1

    /**
     * This runs once, when the companion is initialized. Const values are inlined at compile time,
     * so reading them alone does not trigger this load.
     */
    init {
      SoLoader.loadLibrary("traceroute-jni")
    }
  }
}
