package com.facebook.userjourneylogger.trackers

import com.facebook.userjourneylogger.Journey
import org.json.JSONObject

/**
 * Tracks scroll depth metrics via JavaScript evaluation:
 * - Initial vertical scroll depth
 * - Current vertical scroll depth
 * - Max vertical scroll depth (session high-water mark)
 *
 * Injects a scroll listener on page load, then reads scroll position
 * and returns the results as JSON for annotation onto the Journey.
 */
class ScrollDepthTracker {

  companion object {
    /**
     * Run once per page before scrollReadJs. It records the starting percentage and adds a
     * listener that only ever raises the max. The range is full height minus viewport: with 3000
     * px height, a 1000 px viewport and 500 px scrolled, 500 / 2000 gives 25.
     */
    const val scrollTrackingJs = "\n" +
        "        (function() {\n" +
        "          var scrollTop = window.pageYOffset || document.documentElement.scrollTop;\n" +
        "          var scrollHeight = document.documentElement.scrollHeight - document.documentElement.clientHeight;\n" +
        "          window.__ujlInitialScroll = scrollHeight > 0 ? Math.round((scrollTop / scrollHeight) * 100) : 0;\n" +
        "          window.__ujlMaxScroll = window.__ujlInitialScroll;\n" +
        "          window.addEventListener('scroll', function() {\n" +
        "            var scrollTop = window.pageYOffset || document.documentElement.scrollTop;\n" +
        "            var scrollHeight = document.documentElement.scrollHeight - document.documentElement.clientHeight;\n" +
        "            if (scrollHeight > 0) {\n" +
        "              var pct = Math.round((scrollTop / scrollHeight) * 100);\n" +
        "              if (pct > window.__ujlMaxScroll) window.__ujlMaxScroll = pct;\n" +
        "            }\n" +
        "          });\n" +
        "        })();\n" +
        "        "
    /**
     * Returns 0 for initial and max when the tracking script has not run in the current window.
     * current is always computed fresh.
     */
    const val scrollReadJs = "\n" +
        "        (function() {\n" +
        "          var scrollTop = window.pageYOffset || document.documentElement.scrollTop;\n" +
        "          var scrollHeight = document.documentElement.scrollHeight - document.documentElement.clientHeight;\n" +
        "          var current = scrollHeight > 0 ? Math.round((scrollTop / scrollHeight) * 100) : 0;\n" +
        "          return JSON.stringify({initial: window.__ujlInitialScroll || 0, current: current, max: window.__ujlMaxScroll || 0});\n" +
        "        })();\n" +
        "        "
  }

  /**
   * Parses the scroll metrics JSON and annotates the journey with numeric values.
   *
   * @param journey The journey being tracked.
   * @param scrollJson JSON string from JavaScript execution result: {initial, current, max}
   */
  fun parseAndAnnotate(journey: Journey, scrollJson: String?) {
    try {
      if (scrollJson.isNullOrEmpty()) return
      val obj = JSONObject(scrollJson)
      // A missing key makes getLong throw. The catch then keeps any earlier annotations, so only
      // part of the set may be logged.
      journey.addAnnotation("initial_vertical_scroll_depth", obj.getLong("initial"))
      journey.addAnnotation("vertical_scroll_depth", obj.getLong("current"))
      journey.addAnnotation("max_vertical_scroll_depth", obj.getLong("max"))
    } catch (e: Exception) {
      // Safely ignore JSON parsing errors
    }
  }

  /**
   * Applies scroll values directly.
   */
  fun annotateFromValues(
      journey: Journey,
      initialDepth: Long,
      currentDepth: Long,
      maxDepth: Long
  ) {
    // Values are logged unchanged, including zero or negative, unlike
    // PageLoadTracker.annotateFromValues.
    journey.addAnnotation("initial_vertical_scroll_depth", initialDepth)
    journey.addAnnotation("vertical_scroll_depth", currentDepth)
    journey.addAnnotation("max_vertical_scroll_depth", maxDepth)
  }
}
