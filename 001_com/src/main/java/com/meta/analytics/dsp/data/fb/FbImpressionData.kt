/*
 * Wraps one tracking code and its timestamp as impression data, reading the token from the code's
 * "ei" JSON field.
 */
package com.meta.analytics.dsp.data.fb

import com.facebook.debug.log.BLog
import com.meta.analytics.dsp.data.DSPImpressionData
import org.json.JSONException
import org.json.JSONObject

public class FbImpressionData(
    public val trackingCode: String,
    override val timestamp: Long,
) : DSPImpressionData {
    @Suppress("PropertyName")
    override val dataTypeKey: String = "DSPImpressionData"

    override val adId: String? = null

    override val isSubImpression: Boolean = false

    /**
     * Set once at construction from trackingToken, so a malformed code or a missing "ei" leaves an
     * empty id.
     */
    override val itemId: String = trackingToken ?: ""

    public override val trackingToken: String?
        get() = try {
            val jsonObject = JSONObject(trackingCode)
            // getString throws when "ei" is absent, and the catch turns that into null.
            jsonObject.getString("ei")
        } catch (e: JSONException) {
            BLog.d(TAG, e, "JSONException when parsing tracking code.")
            null
        }

    public companion object {
        public const val TAG: String = "FbImpressionData"
    }
}
