/*
 * Extends the FileStash contract with overloads that carry an optional map of string annotations
 * with each operation. Each plain FileStash method is overridden here to forward to its annotated
 * counterpart with null annotations. An implementer therefore only supplies the annotated
 * versions, and callers using the base interface reach the same code.
 */
package com.facebook.stash.events

import com.facebook.proguard.annotations.DoNotStripAny
import com.facebook.stash.core.FileStash
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@DoNotStripAny
interface IStashWithEvents : FileStash {
    fun getFile(key: String, annotations: Map<String, String>? = null): File?

    fun insertFile(key: String, annotations: Map<String, String>? = null): File

    @Throws(IOException::class)
    fun read(key: String, annotations: Map<String, String>? = null): InputStream?

    @Throws(IOException::class)
    fun readResourceToMemory(key: String, annotations: Map<String, String>? = null): ByteArray?

    fun remove(key: String, removeReason: Int, annotations: Map<String, String>? = null): Boolean

    fun remove(key: String, annotations: Map<String, String>? = null): Boolean

    @Throws(IOException::class)
    fun write(key: String, annotations: Map<String, String>? = null): OutputStream

    @Throws(IOException::class)
    fun write(key: String, data: ByteArray, annotations: Map<String, String>? = null)

    /**
     * For a one-argument call, Kotlin picks this explicit override over the overload with a
     * default parameter. Its body passes two arguments, so it reaches the annotated read and does
     * not call itself.
     */
    @Throws(IOException::class)
    override fun read(key: String): InputStream? = read(key, null)

    @Throws(IOException::class)
    override fun readResourceToMemory(key: String): ByteArray? = readResourceToMemory(key, null)

    @Throws(IOException::class)
    override fun write(key: String): OutputStream = write(key, null)

    @Throws(IOException::class)
    override fun write(key: String, data: ByteArray) = write(key, data, null)

    override fun remove(key: String, removeReason: Int): Boolean = remove(key, removeReason, null)

    override fun remove(key: String): Boolean = remove(key, null)

    override fun insertFile(key: String): File = insertFile(key, null)

    override fun getFile(key: String): File? = getFile(key, null)
}
