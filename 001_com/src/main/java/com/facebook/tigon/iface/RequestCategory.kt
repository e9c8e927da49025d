package com.facebook.tigon.iface

/** What kind of traffic a request is, as its number reaches the request logs. */
enum class RequestCategory(val value: Int) {
  OTHER(0),
  API(1),
  IMAGE(2),
  VIDEO(3),
  ANALYTICS(4),
}
