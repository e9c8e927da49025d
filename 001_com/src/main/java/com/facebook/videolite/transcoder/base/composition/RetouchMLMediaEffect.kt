/*
 * An Iglu media effect tied to a named ML model. It adds the model name to the JSON output and
 * includes both the model name and the clip time range in equality and hashing.
 */
package com.facebook.videolite.transcoder.base.composition

import com.facebook.cameracore.litecamera.mediapipeline.iglu.filter.model.ValueMapFilterModel
import com.facebook.videolite.transcoder.base.TimeRange
import org.json.JSONObject

class RetouchMLMediaEffect(filterModel: ValueMapFilterModel, val mlModelName: String) : IgluMediaEffect(filterModel) {
    var clipTimeRange: TimeRange? = null

    /**
     * The inherited timeRange reads and writes clipTimeRange, so setting either one changes the
     * same value.
     */
    override var timeRange: TimeRange?
     get() {return clipTimeRange}
     set(value) {clipTimeRange = value}

    override fun toJson(): JSONObject {
        return super.toJson().put("isMlMediaEffect", true).put("mlModelName", mlModelName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RetouchMLMediaEffect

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
