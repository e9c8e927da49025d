package com.facebook.userjourneylogger.trackers

import com.facebook.userjourneylogger.Journey
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks counts of click events published with any point name ending with
 * "_clicked" and beginning with "iab_".
 */
class IABClickTracker {

    private val clickCounts = ConcurrentHashMap<Journey, Int>()

    fun onPointPublished(journey: Journey, pointName: String) {
        // Both checks ignore case and may overlap. For example, "iab_clicked" and
        // "IAB_Link_Clicked" both count.
        if (!pointName.startsWith("iab_", ignoreCase = true)) return

        if (pointName.endsWith("_clicked", ignoreCase = true)) {
            // merge increments atomically per journey. The first click stores 1.
            clickCounts.merge(journey, 1) { oldVal, inc -> oldVal + inc }
        }
    }

    fun cleanup(journey: Journey) {
        clickCounts.remove(journey)
    }

    fun writeAnnotations(journey: Journey) {
        // Removing first means a journey without IAB clicks is never annotated, and a repeat call
        // adds nothing.
        clickCounts.remove(journey)?.let {
            journey.addAnnotation("number_of_iab_clicks", it)
        }
    }

}
