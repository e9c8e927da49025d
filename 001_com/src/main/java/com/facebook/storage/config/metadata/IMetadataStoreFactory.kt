package com.facebook.storage.config.metadata

interface IMetadataStoreFactory {
  /** The store named [name] in the folder [folderName] under [basePath]. */
  fun getStore(name: String, basePath: String, folderName: String): IMetadataStore
}
