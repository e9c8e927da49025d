package com.facebook.videolite.transcoder.base.composition

import com.facebook.videolite.transcoder.base.TimeRange
import org.json.JSONException
import org.json.JSONObject

/**
 * An effect on a track or the whole composition; the transcoder engine renders it. Effects of one
 * class without settings of their own are equal.
 */
abstract class MediaEffect {
  open val name: String
    get() = javaClass.simpleName

  /** Where on its track the effect applies; null for the whole track. */
  open var timeRange: TimeRange? = null

  /** The effect's states at key times, in microseconds. */
  var keyFrameMap: Map<Long, MediaEffect>? = null

  /** Whether frames under the effect must be rendered at their exact times (a custom frame rate). */
  open fun shouldOverrideWithCustomFrameRate(): Boolean = false

  /** Takes over the settings of an effect of its own type; false for any other effect. */
  open fun doUpdate(effect: MediaEffect): Boolean = false

  @Throws(JSONException::class) open fun toJson(): JSONObject = JSONObject().put("class", name)

  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  override fun hashCode(): Int = javaClass.hashCode()

  override fun toString(): String = name
}
