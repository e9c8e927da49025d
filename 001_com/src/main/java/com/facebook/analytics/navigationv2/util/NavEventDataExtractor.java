package com.facebook.analytics.navigationv2.util;

import com.facebook.analytics.navigationv2.data.NavEventData;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/** Reads fields out of navigation events. */
public class NavEventDataExtractor {

  private NavEventDataExtractor() {}

  /**
   * The tracking code of a navigation that opened an external link: its
   * open_external_link_tracking_code, else its trackingCode; null when it has neither.
   */
  @Nullable
  public static String getOpenExternalTrackingCode(@Nullable NavEventData eventData) {
    if (eventData == null) {
      return null;
    }
    Object code = eventData.getExtraField("open_external_link_tracking_code");
    if (code == null) {
      code = eventData.getExtraField("trackingCode");
    }
    if (code == null) {
      return null;
    }
    return code instanceof JsonNode ? ((JsonNode) code).asText() : code.toString();
  }
}
