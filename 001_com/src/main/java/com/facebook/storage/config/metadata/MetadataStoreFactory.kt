/*
 * Stores are cached by File, so equal paths share one MetadataStore; the lock stops two threads
 * from making two stores for one file.
 */
package com.facebook.storage.config.metadata

import java.io.File

/** Gives one [MetadataStore] per file, kept at basePath/folderName/name.json. */
class MetadataStoreFactory : IMetadataStoreFactory {
  private val stores = HashMap<File, IMetadataStore>()

  @Synchronized
  override fun getStore(name: String, basePath: String, folderName: String): IMetadataStore {
    val file = File(File(basePath, folderName), "$name.json")
    return stores.getOrPut(file) { MetadataStore(file) }
  }
}
