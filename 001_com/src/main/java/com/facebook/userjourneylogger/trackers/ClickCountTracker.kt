/*
 * Counts, per journey, published points whose names end in "_clicked" in any letter case, and
 * writes that count as the "number_of_clicks" annotation; writeAnnotations and cleanup both remove
 * the entry, so counting restarts from zero.
 */
package com.facebook.userjourneylogger.trackers

import com.facebook.userjourneylogger.Journey
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks counts of click events published with any point name ending with
 * "_clicked".
 */
class ClickCountTracker {

    private val clickCounts = ConcurrentHashMap<Journey, Int>()

    fun onPointPublished(journey: Journey, pointName: String) {
        if (pointName.endsWith("_clicked", ignoreCase = true)) {
            clickCounts.merge(journey, 1) { oldVal, inc -> oldVal + inc }
        }
    }

    fun cleanup(journey: Journey) {
        clickCounts.remove(journey)
    }

    fun writeAnnotations(journey: Journey) {
        // A journey with no counted click gets no annotation.
        clickCounts.remove(journey)?.let {
            journey.addAnnotation("number_of_clicks", it)
        }
    }

}
