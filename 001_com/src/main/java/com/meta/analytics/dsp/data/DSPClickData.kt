package com.meta.analytics.dsp.data

import com.facebook.analytics.dsp.tracking.DspTrackingNode

/** It represents a click on an item, with the tracking codes of what was clicked. */
public interface DSPClickData : DSPData {
  public val trackingCodes: List<String>
  public val clickedContentId: String?
  public val trackingToken: String?
  public val trackingNodes: List<DspTrackingNode<*>>
}
