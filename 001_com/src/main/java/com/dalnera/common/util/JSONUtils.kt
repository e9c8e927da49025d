/*
 * Serializes a string list into a JSON array string, such as ["a","b"], by writing through a
 * generator from the shared app factory into an in-memory writer.
 */
package com.dalnera.common.util

import com.fasterxml.jackson.core.JsonGenerator
import com.dalnera.common.json.JsonFactoryHolder
import java.io.StringWriter

/** A collection of util methods for JSON */
object JSONUtils {
  @JvmStatic
  fun generateStringListParam(stringList: List<String>): String =
      StringWriter().let { sw ->
        JsonFactoryHolder.APP_FACTORY.createGenerator(sw).apply {
          writeStartArray()
          for (s in stringList) {
            writeString(s)
          }
          writeEndArray()
          // Closing flushes the generator's buffered output into the writer, so it must happen
          // before sw is read.
          close()
        }
        sw.toString()
      }
}
