package com.facebook.common.json

import android.app.Application
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException

/**
 * This class is made for Kotlin to not handle checked exception effortlessly.
 *
 * You will have to place annotation @Throws when Kotlin calls CheckedException-throwable method in
 * Java. However, Kotlin does not much about the exception so simply throwing RuntimeException could
 * be cleaner in many cases.
 */
@ScopedOn(Application::class)
class ObjectMapperWithUncheckedException @Inject constructor() {
  /**
   * Resolved once from application scope when this object is built.
   */
  private val objectMapper: ObjectMapper =
      ApplicationScope.getEager(
          `UL$id`._UL__ULSEP_com_fasterxml_jackson_databind_ObjectMapper_ULSEP_BINDING_ID)

  fun readTree(content: String?): JsonNode {
    try {
      return objectMapper.readTree(content)
    } catch (e: IOException) {
      throw JsonParseRuntimeException(e)
    }
  }

  fun writeValueAsString(value: Any?): String {
    try {
      return objectMapper.writeValueAsString(value)
    } catch (e: JsonProcessingException) {
      throw JsonParseRuntimeException(e)
    }
  }

  fun <T> readValue(content: String?, valueType: Class<T>?): T {
    try {
      return objectMapper.readValue(content, valueType)
    } catch (e: IOException) {
      throw JsonParseRuntimeException(e)
    }
  }
}
