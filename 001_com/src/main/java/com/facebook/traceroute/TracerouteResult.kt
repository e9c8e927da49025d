/*
 * Models a traceroute outcome: an error message, the hops, and the source and destination IPs.
 * Jackson serializes each hop under snake_case names.
 */
package com.facebook.traceroute

import com.facebook.proguard.annotations.DoNotStrip
import com.fasterxml.jackson.annotation.JsonProperty

class TracerouteResult
@DoNotStrip
constructor(
    val errorMessage: String,
    val hops: Array<TracerouteHop>,
    val sourceIP: String,
    val destIP: String,
) {
  // Traceroute hop and statistics record
  class TracerouteHop
  @DoNotStrip
  constructor(
      @get:JsonProperty("lost") val lost: Boolean,
      @get:JsonProperty("ttl") val tTL: Int,
      @get:JsonProperty("hop_ip_address") val hopIPAddress: String,
      @get:JsonProperty("delay_ms") val delayMS: Int,
  )

  val iD: String = ""
}
