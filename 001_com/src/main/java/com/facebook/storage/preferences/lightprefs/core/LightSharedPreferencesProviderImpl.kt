/*
 * Resolves the structured logger bound in application scope, falling back to the no-op logger when
 * the binding yields null or the lookup throws NotImplementedError.
 */
package com.facebook.storage.preferences.lightprefs.core

import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.`UL$id`
import kotlin.NotImplementedError

/**
 * The property has a getter and no backing field, so the lookup runs again on every read.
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
