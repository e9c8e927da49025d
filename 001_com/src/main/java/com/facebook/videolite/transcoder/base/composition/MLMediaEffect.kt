/*
 * An Iglu media effect tagged with an ML model name, whose time range is kept in its own
 * clipTimeRange field; toJson adds a flag and the model name to the parent's JSON, and equality
 * and hashing extend the parent's with the name and range.
 */
package com.facebook.videolite.transcoder.base.composition

import com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model.ValueMapFilterModel
import com.facebook.videolite.transcoder.base.TimeRange
import org.json.JSONException
import org.json.JSONObject

class MLMediaEffect(filterModel: ValueMapFilterModel, val mlModelName: String) : IgluMediaEffect(filterModel) {

  var clipTimeRange: TimeRange? = null

  /**
   * The inherited timeRange reads and writes clipTimeRange, not the superclass's field. equals and
   * hashCode compare it, so setting it changes equality.
   */
  override var timeRange: TimeRange?
    get() = clipTimeRange
    set(value) {
      clipTimeRange = value
    }

  @Throws(JSONException::class)
  override fun toJson(): JSONObject {
    return super.toJson()
        .put("isMlMediaEffect", true)
        .put("mlModelName", mlModelName)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class match, so a plain IgluMediaEffect is never equal to an MLMediaEffect, even with
    // identical parent fields.
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as MLMediaEffect

    if (mlModelName != other.mlModelName) return false
    if (clipTimeRange != other.clipTimeRange) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + mlModelName.hashCode()
    // A null range hashes as 0, consistent with equals treating two null ranges as equal.
    result = 31 * result + (clipTimeRange?.hashCode() ?: 0)
    return result
  }
}
