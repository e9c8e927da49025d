/*
 * Class annotation, kept in bytecode but hidden from reflection, naming an optional base
 * deserializer.
 */
package com.facebook.common.json

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class AutoGenJsonDeserializer(
  val baseDeserializer: String = "",
)
