package com.facebook.pushlite.plugins

/** The payload of a push as key/value pairs, as its provider delivered it. */
class Data(val values: Map<String, String>) {
  operator fun get(key: String): String? = values[key]
}
