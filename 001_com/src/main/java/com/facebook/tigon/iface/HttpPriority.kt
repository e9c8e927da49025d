package com.facebook.tigon.iface

/** The HTTP priority of a request: urgency 0 (highest) to 7, and whether it can be interleaved. */
class HttpPriority(val urgency: Int, val incremental: Boolean)
