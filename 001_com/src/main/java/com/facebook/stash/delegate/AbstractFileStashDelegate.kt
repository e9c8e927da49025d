/*
 * Each annotated call goes to the delegate's annotated overload when the delegate implements
 * IStashWithEvents. Otherwise it goes to the plain overload and the annotations are dropped. For
 * example, a SimpleFileStash delegate implements only FileStash, so every annotation is lost.
 */
package com.facebook.stash.delegate

import com.facebook.stash.core.FileStash
import com.facebook.stash.events.IStashWithEvents
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * A [FileStash] that hands every call to another one; subclasses change the calls they override.
 * Annotations reach the delegate only when it takes them.
 */
abstract class AbstractFileStashDelegate(private val delegate: FileStash) : IStashWithEvents {
  /**
   * Fixed at construction, since the delegate never changes.
   */
  protected val isStashWithEvents: Boolean = delegate is IStashWithEvents

  /**
   * Null selects the plain path in every method below; the cast cannot fail because it runs only
   * after the type check.
   */
  private val events: IStashWithEvents?
    get() = if (isStashWithEvents) delegate as IStashWithEvents else null

  override val baseStoragePath_ForInternalUse: File?
    get() = delegate.baseStoragePath_ForInternalUse

  /**
   * Has no annotated form, so it always goes to the plain call.
   */
  override fun getFilePath(key: String): String = delegate.getFilePath(key)

  override fun getFile(key: String, annotations: Map<String, String>?): File? =
      events.let { if (it != null) it.getFile(key, annotations) else delegate.getFile(key) }

  override fun insertFile(key: String, annotations: Map<String, String>?): File =
      events.let { if (it != null) it.insertFile(key, annotations) else delegate.insertFile(key) }

  @Throws(IOException::class)
  override fun read(key: String, annotations: Map<String, String>?): InputStream? =
      events.let { if (it != null) it.read(key, annotations) else delegate.read(key) }

  @Throws(IOException::class)
  override fun readResourceToMemory(key: String, annotations: Map<String, String>?): ByteArray? =
      events.let {
        if (it != null) it.readResourceToMemory(key, annotations)
        else delegate.readResourceToMemory(key)
      }

  /**
   * removeReason reaches the delegate on both paths; only the annotations can be lost.
   */
  override fun remove(key: String, removeReason: Int, annotations: Map<String, String>?): Boolean =
      events.let {
        if (it != null) it.remove(key, removeReason, annotations)
        else delegate.remove(key, removeReason)
      }

  override fun remove(key: String, annotations: Map<String, String>?): Boolean =
      events.let { if (it != null) it.remove(key, annotations) else delegate.remove(key) }

  /**
   * Returns the delegate's own stream, so the delegate decides when the data lands;
   * SimpleFileStash, for one, stores it at close.
   */
  @Throws(IOException::class)
  override fun write(key: String, annotations: Map<String, String>?): OutputStream =
      events.let { if (it != null) it.write(key, annotations) else delegate.write(key) }

  @Throws(IOException::class)
  override fun write(key: String, data: ByteArray, annotations: Map<String, String>?) {
    events.let { if (it != null) it.write(key, data, annotations) else delegate.write(key, data) }
  }
}
