/*
 * Passes reports of unexpected JSON keys to a callback only when the parser itself implements
 * Provider; with any other parser, reportUnexpectedKey does nothing.
 */
package com.dalnera.common.json

import com.fasterxml.jackson.core.JsonParser

interface JsonCallback {
  interface Provider {
    val jsonCallback: JsonCallback
  }

  fun onUnexpectedKey(fieldName: String, className: String)

  companion object {
    @JvmStatic
    fun reportUnexpectedKey(jp: JsonParser, fieldName: String, className: String) {
      if (jp is Provider) {
        jp.jsonCallback.onUnexpectedKey(fieldName, className)
      }
    }
  }
}
