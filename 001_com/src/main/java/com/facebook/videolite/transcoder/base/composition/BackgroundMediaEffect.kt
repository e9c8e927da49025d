/*
 * Models a solid background color effect for a media composition, with an Int color that defaults
 * to black. The effect serializes to JSON as a class tag plus the color, and fromJson rebuilds it
 * from the color alone. doUpdate takes the color and key frames from another background effect.
 */
package com.facebook.videolite.transcoder.base.composition

import android.graphics.Color
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.util.Util
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject

class BackgroundMediaEffect(
    var color: Int = Color.BLACK
) : MediaEffect() {

    private var backgroundTimeRange: TimeRange? = null

    override val name: String
        get() = CLASS_NAME

    override var timeRange: TimeRange?
        get() = backgroundTimeRange
        set(value) {
            backgroundTimeRange = value
        }

    override fun doUpdate(effect: MediaEffect): Boolean {
        // Any other effect type returns false and leaves this one unchanged.
        if (effect !is BackgroundMediaEffect) return false

        this.color = effect.color
        this.keyFrameMap = effect.keyFrameMap

        return true
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        // Only the class tag and color are written, so the time range and key frames are lost on a
        // round trip.
        Util.safePutJsonObject(jsonObject, "class", CLASS_NAME)
        Util.safePutJsonObject(jsonObject, "color", color)
        return jsonObject
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundMediaEffect) return false
        // Only color is compared, so effects with different time ranges or key frames count as
        // equal. hashCode hashes the same single field to stay consistent with this.
        return color == other.color
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any>(color))
    }

    override fun toString(): String {
        return "BackgroundMediaEffect(color=$color)"
    }

    companion object {
        const val CLASS_NAME = "BackgroundMediaEffect"

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): BackgroundMediaEffect {
            // A missing "color" key yields black, the same as the constructor default.
            val color = jsonObject.optInt("color", Color.BLACK)
            return BackgroundMediaEffect(color)
        }
    }
}
