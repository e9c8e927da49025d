package com.facebook.tigon.iface

/** Free annotations that a request carries through to its summary. */
class RequestAnnotations(private val annotations: Map<String, String>) {
  fun annotations(): Map<String, String> = annotations
}
