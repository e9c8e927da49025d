package com.facebook.tigon.iface

/** The triggered-logging layer of a request, made from its config. */
class TriggeredLoggingInfo(config: TriggeredLoggingConfig) {
  val isSampled: Boolean = config.isSampled
  val isTriggered: Boolean = config.isTriggered
  private val ids: List<String> = config.triggeredLoggingIds

  /** The ids joined with commas, as the request logs take them. */
  fun triggeredLoggingIds(): String = ids.joinToString(",")
}
