/*
 * Made only through Builder, since the constructor is private. A field whose setter is never
 * called keeps its default, 0 seconds or false. Setters return the builder, so calls chain.
 */
package com.facebook.storage.config.stale

/** After how many seconds a store's items count as stale. */
class StaleConfig private constructor(val staleAgeSeconds: Long, val isItemized: Boolean) {
  class Builder {
    private var staleAgeSeconds = 0L
    private var isItemized = false

    fun setStaleAgeSeconds(value: Long): Builder = apply { staleAgeSeconds = value }

    fun setIsItemized(value: Boolean): Builder = apply { isItemized = value }

    fun build(): StaleConfig = StaleConfig(staleAgeSeconds, isItemized)
  }

  companion object {
    @JvmStatic fun builder(): Builder = Builder()
  }
}
