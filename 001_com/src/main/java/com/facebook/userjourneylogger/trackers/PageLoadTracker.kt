package com.facebook.userjourneylogger.trackers

import com.facebook.userjourneylogger.Journey
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tracks page load lifecycle metrics via JavaScript evaluation:
 * - Time to First Byte (TTFB)
 * - DOM Content Loaded / DOMContentLoaded Performance API (DCL)
 * - First Contentful Paint (FCP)
 * - Largest Contentful Paint (LCP)
 *
 * Logs annotations from Performance API JavaScript execution results.
 */
class PageLoadTracker {

  companion object {
    /**
     * Yields a JSON string of the first navigation entry, the input parseNavigationTiming expects.
     * With no entry it yields undefined.
     */
    const val navigationTimingJs = "JSON.stringify(performance.getEntriesByType('navigation')[0])"
    const val paintTimingJs = "JSON.stringify(performance.getEntriesByType('paint'))"
    /**
     * Resolves only when the observer first delivers entries, using the last one. buffered: true
     * replays entries recorded before observing began.
     */
    const val lcpObserverJs = "\n" +
        "        new Promise(resolve => {\n" +
        "          new PerformanceObserver(list => {\n" +
        "            const entries = list.getEntries();\n" +
        "            resolve(entries[entries.length - 1].startTime);\n" +
        "          }).observe({type: 'largest-contentful-paint', buffered: true});\n" +
        "        })\n" +
        "        "
  }

  /**
   * Parses Performance API JSON results and applies annotations to the journey.
   *
   * @param journey The journey to annotate.
   * @param navigationTimingJson JSON from performance.getEntriesByType('navigation')[0].
   * @param paintTimingJson JSON from performance.getEntriesByType('paint').
   * @param lcpMs Largest Contentful Paint timestamp as a numeric value.
   */
  fun parseAndAnnotate(
      journey: Journey,
      navigationTimingJson: String?,
      paintTimingJson: String?,
      lcpMs: Double?
  ) {
    parseNavigationTiming(journey, navigationTimingJson)
    parsePaintTiming(journey, paintTimingJson)
    // A null LCP adds nothing. Zero or negative values are logged as given, unlike in
    // annotateFromValues.
    lcpMs?.let {
      journey.addAnnotation("largest_contentful_paint_ts", it)
    }
  }

  /**
   * Applies annotations directly from numeric values; non-positive values are skipped.
   */
  fun annotateFromValues(
      journey: Journey,
      ttfbMs: Long,
      dclMs: Long,
      fcpMs: Long,
      lcpMs: Long
  ) {
    // Zero is treated as not measured, so any metric of 0 or below is left out.
    if (ttfbMs > 0) journey.addAnnotation("time_to_first_byte_ts", ttfbMs.toDouble())
    if (dclMs > 0) journey.addAnnotation("dom_content_loaded_ts", dclMs.toDouble())
    if (fcpMs > 0) journey.addAnnotation("first_contentful_paint_ts", fcpMs.toDouble())
    if (lcpMs > 0) journey.addAnnotation("largest_contentful_paint_ts", lcpMs.toDouble())
  }

  private fun parseNavigationTiming(journey: Journey, json: String?) {
    try {
      // Null or empty input adds nothing. On malformed JSON the catch stops further parsing, but
      // annotations already added remain.
      if (json.isNullOrEmpty()) return
      val obj = JSONObject(json)
      // domContentLoadedEventEnd gives the DCL timestamp
      if (obj.has("domContentLoadedEventEnd")) {
        journey.addAnnotation("dom_content_loaded_ts", obj.getDouble("domContentLoadedEventEnd"))
      }
      // responseStart gives the TTFB
      if (obj.has("responseStart")) {
        journey.addAnnotation("time_to_first_byte_ts", obj.getDouble("responseStart"))
      }
    } catch (e: Exception) {
      // Safely ignore JSON parsing errors
    }
  }

  private fun parsePaintTiming(journey: Journey, json: String?) {
    try {
      if (json.isNullOrEmpty()) return
      val arr = JSONArray(json)
      // Only the first entry named first-contentful-paint is used. Other paint entries, such as
      // first-paint, are passed over.
      for (i in 0 until arr.length()) {
        val entry = arr.getJSONObject(i)
        if (entry.optString("name") == "first-contentful-paint") {
          journey.addAnnotation("first_contentful_paint_ts", entry.getDouble("startTime"))
          break
        }
      }
    } catch (e: Exception) {
      // Safely ignore JSON parsing errors
    }
  }
}
