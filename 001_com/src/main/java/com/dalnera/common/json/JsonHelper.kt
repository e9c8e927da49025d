/*
 * Defines helpers that read a model from a Jackson parser and, optionally, write it back out. Base
 * sends parse through parseFromJsonParser into the subclass's unsafeParseFromJson. IOException
 * passes through unchanged, and any other exception is wrapped in
 * JsonDeserializationException.ExceptionThrown.
 */
package com.dalnera.common.json

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import java.io.IOException

interface JsonHelper<Model, Parser : JsonParser> {
  @Throws(IOException::class)
  fun parse(jp: Parser): Model?
  @Throws(IOException::class)
  fun parseFromJsonParser(jp: Parser): Model? {
    // This default is for helpers that implement only parse, so calling it without an override
    // always throws.
    throw UnsupportedOperationException("${javaClass.name} does not implement parseFromJsonParser")
  }

  interface WithSerialization<Model, Parser : JsonParser> : JsonHelper<Model, Parser> {
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator, model: Model, writeStartAndEnd: Boolean)
  }

  abstract class Base<Model, Parser : JsonParser> : JsonHelper<Model, Parser> {
    @Throws(IOException::class)
    protected abstract fun unsafeParseFromJson(jp: Parser): Model?
    @Throws(IOException::class)
    final override fun parse(jp: Parser): Model? = parseFromJsonParser(jp)
    @Throws(IOException::class)
    override fun parseFromJsonParser(jp: Parser): Model? {
      return try {
        unsafeParseFromJson(jp)
      } catch (e: IOException) {
        // This catch must come before the general Exception catch, so that I/O errors keep their
        // type instead of being wrapped.
        throw e
      } catch (e: Exception) {
        throw JsonDeserializationException.ExceptionThrown(e)
      }
    }
  }
}
