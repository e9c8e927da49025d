/*
 * Wraps another stash so that each stream returned by read and write passes through
 * IonicIOStreamFactory together with the delegate's file path for the key. When isStashWithEvents
 * is set, the delegate is called with the annotations. Otherwise the plain FileStash methods are
 * used and the annotations are dropped.
 */
package com.facebook.stash.ionic

import com.facebook.stash.core.FileStash
import com.facebook.stash.delegate.AbstractFileStashDelegate
import com.facebook.stash.events.IStashWithEvents
import com.facebook.storage.common.io.StreamHelper
import com.facebook.storage.ionic.IonicIOStreamFactory
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Wraps a [FileStash] so that the streams it hands out are created by
 * [IonicIOStreamFactory] (see AbstractFileStashDelegate).
 */
class IonicFileStash internal constructor(private val delegate: FileStash) :
    AbstractFileStashDelegate(delegate) {

    @Throws(IOException::class)
    override fun readResourceToMemory(key: String, annotations: Map<String, String>?): ByteArray? {
        // Goes through this class's own read, so in-memory reads also use the wrapped stream. use
        // closes that stream after it is read, and a null stream gives null.
        return this.read(key, annotations)?.use { return StreamHelper.readStream(it) }
    }

    @Throws(IOException::class)
    override fun read(key: String, annotations: Map<String, String>?): InputStream? {
        // The path is resolved before the stream is opened so it can be handed to the stream
        // factory with the raw stream.
        val filePath = delegate.getFilePath(key)
        val `is` = if (isStashWithEvents) {
            val delegateEvent = delegate as IStashWithEvents
            delegateEvent.read(key, annotations)
        } else {
            this.delegate.read(key)
        }

        // A null stream from the delegate is returned as null without wrapping.
        return if (`is` == null) {
            null
        } else {
            IonicIOStreamFactory.createInputStream(filePath, `is`)
        }
    }

    @Throws(IOException::class)
    override fun write(key: String, annotations: Map<String, String>?): OutputStream {
        val filePath = delegate.getFilePath(key)
        val os = if (isStashWithEvents) {
            val delegateEvent = delegate as IStashWithEvents
            delegateEvent.write(key, annotations)
        } else {
            this.delegate.write(key)
        }

        return IonicIOStreamFactory.createOutputStream(filePath, os)
    }
}
