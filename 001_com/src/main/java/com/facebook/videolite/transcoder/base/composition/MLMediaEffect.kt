package com.facebook.videolite.transcoder.base.composition

import com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model.ValueMapFilterModel
import com.facebook.videolite.transcoder.base.TimeRange
import org.json.JSONException
import org.json.JSONObject

class MLMediaEffect(filterModel: ValueMapFilterModel, val mlModelName: String) : IgluMediaEffect(filterModel) {

  var clipTimeRange: TimeRange? = null

  /**
   * Stores the range only here, without calling the superclass. equals and hashCode compare it, so
   * setting it changes equality.
   */
  override fun setTimeRange(timeRange: TimeRange) {
    this.clipTimeRange = timeRange
  }

  @Throws(JSONException::class)
  override fun toJson(): JSONObject {
    return super.toJson()
        .put("isMlMediaEffect", true)
        .put("mlModelName", mlModelName)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // This requires an exact class match, so an instance of a subclass never equals this one.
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
    result = 31 * result + (clipTimeRange?.hashCode() ?: 0)
    return result
  }
}
