package com.facebook.anna.app.appactivity.config

import android.view.accessibility.AccessibilityEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for the [Event] type field. This is used to map the AccessibilityEvent type string to
 * the actual integer value. For more details on supported event types see
 * [android.view.accessibility.AccessibilityEvent] constants e.g. TYPE_VIEW_CLICKED.
 *
 * Currently only single event type is supported.
 */
object AnnaConfigTypeSerializer : KSerializer<Int> {
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("AnnaConfigType", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: Int) {
    encoder.encodeString(AccessibilityEvent.eventTypeToString(value))
  }

  /**
   * Expects a name as produced by AccessibilityEvent.eventTypeToString, e.g. "TYPE_VIEW_CLICKED"
   * becomes 1. An unknown or combined name throws IllegalArgumentException, which fails decoding
   * of the whole Event.
   */
  override fun deserialize(decoder: Decoder): Int {
    val eventTypeString = decoder.decodeString()
    return AnnaAccessibilityConverter.getEventTypeFromString(eventTypeString)
        ?: throw IllegalArgumentException(
            "Cannot convert accessibility event type '$eventTypeString' to Int")
  }
}
