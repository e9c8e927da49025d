package com.facebook.tigon.iface

/** Tags that name where a request comes from (surface, platform path, ...). */
class RequestTags {
  val map: MutableMap<String, String> = HashMap()

  fun addTags(tags: Map<String, String>) {
    map.putAll(tags)
  }
}
