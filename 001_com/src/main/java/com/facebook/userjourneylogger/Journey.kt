package com.facebook.userjourneylogger

import java.util.concurrent.ConcurrentHashMap

/**
 * One user journey through a screen. Trackers attach annotations to the journey as a whole and to
 * its named points; the journey keeps them for whoever logs it.
 */
class Journey {
  val annotations: MutableMap<String, Any> = ConcurrentHashMap()
  val pointAnnotations: MutableMap<String, MutableMap<String, Any>> = ConcurrentHashMap()

  /** A later value for the same key replaces the earlier one. */
  fun addAnnotation(key: String, value: Any) {
    annotations[key] = value
  }

  fun addPointAnnotation(pointName: String, key: String, value: Any) {
    (pointAnnotations as ConcurrentHashMap<String, MutableMap<String, Any>>).getOrPut(pointName) {
      ConcurrentHashMap()
    }[key] = value
  }
}
