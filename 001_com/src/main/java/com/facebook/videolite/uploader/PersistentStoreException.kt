/*
 * Thrown by PersistentStore when its file can't be read, parsed or written.
 */
package com.facebook.videolite.uploader

class PersistentStoreException(message: String, cause: Throwable) : Exception(message, cause)
