package com.facebook.storage.config.metadata

import java.io.File
import org.json.JSONObject

/**
 * An [IMetadataStore] kept as one JSON object in a file: key to an object of fields. Every change
 * is written through; the values are what JSON holds (numbers, strings, booleans, ...).
 */
class MetadataStore(private val file: File) : IMetadataStore {
  private val entries: MutableMap<String, MutableMap<String, Any>> = HashMap()

  init {
    if (file.exists()) {
      val json = JSONObject(file.readText())
      for (key in json.keys()) {
        val fields = json.getJSONObject(key)
        entries[key] = fields.keys().asSequence().associateWithTo(HashMap()) { fields.get(it) }
      }
    }
  }

  @Synchronized override fun get(key: String, field: String): Any? = entries[key]?.get(field)

  @Synchronized
  override fun set(key: String, field: String, value: Any) {
    entries.getOrPut(key) { HashMap() }[field] = value
    save()
  }

  @Synchronized
  override fun remove(key: String) {
    if (entries.remove(key) != null) {
      save()
    }
  }

  @Synchronized
  override fun getAll(): Map<String, Map<String, Any>> = entries.mapValues { HashMap(it.value) }

  @Synchronized
  override fun clearAll() {
    entries.clear()
    save()
  }

  @Synchronized
  override fun syncStoreKeys(allowedKeys: Set<String>) {
    if (entries.keys.retainAll(allowedKeys)) {
      save()
    }
  }

  private fun save() {
    val json = JSONObject()
    for ((key, fields) in entries) {
      json.put(key, JSONObject(fields as Map<*, *>))
    }
    file.parentFile?.mkdirs()
    file.writeText(json.toString())
  }
}
