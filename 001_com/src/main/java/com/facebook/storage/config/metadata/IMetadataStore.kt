package com.facebook.storage.config.metadata

/** Per-key fields of metadata about stored items. */
interface IMetadataStore {
  operator fun get(key: String, field: String): Any?

  operator fun set(key: String, field: String, value: Any)

  fun remove(key: String)

  fun getAll(): Map<String, Map<String, Any>>

  fun clearAll()

  /** Drops the entries of every key that is not allowed. */
  fun syncStoreKeys(allowedKeys: Set<String>)
}
