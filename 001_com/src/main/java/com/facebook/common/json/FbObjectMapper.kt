/*
 * One ObjectMapper subclass instance per process, built when the companion loads and handed out by
 * getInstance.
 */
package com.facebook.common.json

import com.fasterxml.jackson.databind.ObjectMapper

/** The app's shared Jackson ObjectMapper. */
class FbObjectMapper private constructor() : ObjectMapper() {
  companion object {
    private val instance = FbObjectMapper()

    @JvmStatic fun getInstance(): FbObjectMapper = instance
  }
}
