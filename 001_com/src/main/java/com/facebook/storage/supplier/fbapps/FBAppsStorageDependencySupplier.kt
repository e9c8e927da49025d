package com.facebook.storage.supplier.fbapps

import com.facebook.inject.ScopedOn
import com.facebook.storage.config.metadata.IMetadataStoreFactory
import com.facebook.storage.config.metadata.MetadataStoreFactory

/** What the storage layer shares across the process: one metadata store per file. */
@ScopedOn(android.app.Application::class)
class FBAppsStorageDependencySupplier {
  val metadataStoreFactory: IMetadataStoreFactory = MetadataStoreFactory()
}
