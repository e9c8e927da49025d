/*
 * Every operation branches on whether folder is null: with a folder, keys map to files through
 * fileOf; without one, keys map to byte arrays in memory. In memory mode getFile returns null,
 * while getFilePath and insertFile reach fileOf and throw IllegalStateException.
 */
package com.facebook.stash.core

import com.facebook.storage.common.io.StreamHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

/**
 * A [FileStash] that keeps each resource in a file under [folder], named by its encoded key. A
 * write lands in a temporary file that replaces the key's file once closed. Without a folder the
 * resources are kept in memory, and the stash has no files to hand out.
 */
class SimpleFileStash(private val folder: File?) : FileStash {
  private val memory = ConcurrentHashMap<String, ByteArray>()

  override val baseStoragePath_ForInternalUse: File?
    get() = folder

  override fun getFilePath(key: String): String = fileOf(key).path

  override fun getFile(key: String): File? = folder?.let { fileOf(key).takeIf { it.exists() } }

  /**
   * createNewFile leaves an existing file untouched, so this also returns the key's current file
   * with its contents.
   */
  override fun insertFile(key: String): File =
      fileOf(key).apply {
        parentFile?.mkdirs()
        createNewFile()
      }

  @Throws(IOException::class)
  override fun read(key: String): InputStream? =
      if (folder == null) memory[key]?.inputStream() else getFile(key)?.inputStream()

  @Throws(IOException::class)
  override fun readResourceToMemory(key: String): ByteArray? =
      read(key)?.use { StreamHelper.readStream(it) }

  @Throws(IOException::class)
  override fun write(key: String): OutputStream {
    if (folder == null) {
      return object : ByteArrayOutputStream() {
        override fun close() {
          // The bytes are stored only on close, replacing any earlier entry; a stream that is
          // never closed stores nothing.
          memory[key] = toByteArray()
        }
      }
    }
    folder.mkdirs()
    // Created in the target folder itself, so the rename at close moves it within one directory.
    val temp = File.createTempFile("stash", ".tmp", folder)
    return object : FileOutputStream(temp) {
      // Set by any write that throws, so close discards the temp file and the key keeps its
      // previous data.
      private var failed = false

      override fun write(b: Int) {
        try {
          super.write(b)
        } catch (e: Throwable) {
          failed = true
          throw e
        }
      }

      override fun write(b: ByteArray) {
        try {
          super.write(b)
        } catch (e: Throwable) {
          failed = true
          throw e
        }
      }

      override fun write(b: ByteArray, off: Int, len: Int) {
        try {
          super.write(b, off, len)
        } catch (e: Throwable) {
          failed = true
          throw e
        }
      }

      override fun close() {
        super.close()
        if (failed) {
          temp.delete()
          return
        }
        // On a failed rename the temp file is removed and the IOException names the key.
        if (!temp.renameTo(fileOf(key))) {
          temp.delete()
          throw IOException("Cannot store $key in $folder")
        }
      }
    }
  }

  @Throws(IOException::class)
  override fun write(key: String, data: ByteArray) {
    write(key).use { it.write(data) }
  }

  override fun remove(key: String, removeReason: Int): Boolean = remove(key)

  override fun remove(key: String): Boolean =
      if (folder == null) memory.remove(key) != null else fileOf(key).delete()

  /**
   * URL-encoding keeps every key directly in folder: key "a/b" becomes the file "a%2Fb", not a
   * subfolder.
   */
  private fun fileOf(key: String): File =
      File(
          folder ?: throw IllegalStateException("The stash keeps no files"),
          URLEncoder.encode(key, "UTF-8"))
}
