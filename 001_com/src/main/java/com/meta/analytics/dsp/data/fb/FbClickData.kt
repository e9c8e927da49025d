/*
 * Derives a click's tracking token from its tracking codes: each code is parsed as JSON, and the
 * first one that marks an ad and has a non-empty "ei" supplies the token.
 */
package com.meta.analytics.dsp.data.fb

import com.facebook.analytics.dsp.tracking.DspTrackingNode
import com.facebook.analytics.structuredlogger.enums.TrackingNodeTypes
import com.meta.analytics.dsp.data.DSPClickData
import org.json.JSONException
import org.json.JSONObject

public interface FbClickData : DSPClickData {
  override val trackingCodes: List<String>

  override val clickedContentId: String?

  public override val trackingToken: String?
    get() = trackingCodes.firstNotNullOfOrNull { trackingCode ->
      try {
        val jsonObject = JSONObject(trackingCode)
        // A code counts as an ad when is_sponsored is above 0 or ad_id is non-empty.
        val hasAd = jsonObject.optInt("is_sponsored", 0) > 0
          || !jsonObject.optString("ad_id").isNullOrEmpty()
        val ei = jsonObject.optString("ei")
        if (hasAd && !ei.isNullOrEmpty()) {
          ei
        } else {
          null
        }
      } catch (_: JSONException) {
        // Malformed JSON skips that code instead of failing the lookup.
        null
      }
    }

  override val trackingNodes: List<DspTrackingNode<TrackingNodeTypes>>
}
