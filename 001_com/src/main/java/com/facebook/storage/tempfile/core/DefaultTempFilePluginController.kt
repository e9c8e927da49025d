/*
 * Looks up the application-scoped structured logger and falls back to this package's no-op logger
 * when the lookup gives null or throws NotImplementedError.
 */
package com.facebook.storage.tempfile.core

import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.`UL$id`
import kotlin.NotImplementedError

/**
 * There is no backing field, so each read of this property performs the lookup again.
 */
private val loggerOrNoOp: Logger<*>
  get() {
    var logger: Logger<*>
    try {
      logger =
          ApplicationScope.getEager<Logger<*>?>(
              `UL$id`._UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_BINDING_ID)
              ?: StructuredLoggerNoOp
    } catch (e: NotImplementedError) {
      logger = StructuredLoggerNoOp
    }

    return logger
  }
