/*
 * Streams an upload source into an OkHttp request body, starting at a byte offset so a partly sent
 * upload can continue from there, and reports each written chunk to the handler's onProgress. The
 * source is the content's file when one is set, otherwise its supplied stream. The content type is
 * parsed from the content's mime type, and the declared length leaves out the skipped prefix.
 */
package com.facebook.videolite.networking.okhttp

import com.facebook.common.stringformat.StringFormatUtil
import com.facebook.debug.log.BLog
import com.facebook.fbuploader.HttpRequestExecutor
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.JvmStatic
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class OkHttp3RequestBody private constructor(
    private val requestBody: HttpRequestExecutor.RequestBody,
    private val responseHandler: HttpRequestExecutor.HttpRequestResponseHandler
) : RequestBody() {

    companion object {
        private val TAG = OkHttp3RequestBody::class.java

        /**
         * Returns null when there is no body, and the builder then creates the request without
         * one.
         */
        @JvmStatic
        fun build(
            optionalRequestBody: HttpRequestExecutor.RequestBody?,
            responseHandler: HttpRequestExecutor.HttpRequestResponseHandler
        ): OkHttp3RequestBody? = optionalRequestBody?.let { OkHttp3RequestBody(optionalRequestBody, responseHandler) }
    }

    override fun contentType(): MediaType {
        // checkNotNull throws if the mime type string cannot be parsed into a MediaType.
        return checkNotNull(MediaType.parse(requestBody.content.mimeType))
    }

    override fun contentLength(): Long {
        // Only the bytes after the offset are sent
        return requestBody.content.contentLength - requestBody.offset
    }

    override fun writeTo(sink: BufferedSink) {
        val file = requestBody.content.file
        val offset = requestBody.offset

        var stream: InputStream? = null

        try {
            if (file != null) {
                // Only the file source gets this early check. A stream source relies on the skip
                // check below.
                if (offset == file.length()) {
                    BLog.i(
                        TAG, "Offset %,d equals file size, nothing to write", offset
                    )
                    // offset == length means there is no more data
                    return
                } else {
                    stream = FileInputStream(file)
                }
            } else {
                stream = requestBody.content.stream
            }

            // make it null safe, in case we couldn't get a stream
            stream ?: return

            // skip can return fewer bytes than asked. For example, an offset of 1000 with only 512
            // skipped throws instead of sending data from the wrong position.
            val skipped = stream.skip(offset)

            if (skipped != offset) {
                throw IOException(
                    StringFormatUtil.formatStrLocaleSafe("Failed to skip %d bytes", offset)
                )
            }

            val buf = ByteArray(4096)
            var byteRead = stream.read(buf)

            while (byteRead != -1) {
                sink.write(buf, 0, byteRead)
                // Progress is reported once per chunk of at most 4096 bytes, so a 10000-byte
                // remainder gives calls of 4096, 4096 and 1808.
                responseHandler.onProgress(byteRead)
                byteRead = stream.read(buf)
            }
        } finally {
            // The stream is closed on every path, including a stream the content supplied, so this
            // body ends the caller's use of that stream.
            stream?.close()
        }
    }
}
