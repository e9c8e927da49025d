package com.facebook.tigon.iface

/** Requests with equal settings share connections; the tag and transport settings make the key. */
class UniqueConnectionSettings private constructor(
    val tag: String,
    val transportSettings: Map<String, String>,
) {
  class Builder(private val tag: String) {
    private val transportSettings = HashMap<String, String>()

    fun addTransportSetting(name: String, value: String): Builder {
      transportSettings[name] = value
      return this
    }

    fun build(): UniqueConnectionSettings = UniqueConnectionSettings(tag, transportSettings.toMap())
  }
}
