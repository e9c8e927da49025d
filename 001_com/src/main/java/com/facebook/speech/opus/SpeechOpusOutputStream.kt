/*
 * Bytes passed to write(ByteArray, Int, Int) go to a SpeechOpusEncoder built for the given input
 * sampling rate, in chunks of at most 1024 bytes, and the encoder's output for each chunk is
 * written to the wrapped stream. flush() drains the encoder, writes what it returns, then flushes
 * the wrapped stream. All calls share the same three buffers, so calls on one instance must not
 * overlap.
 */
package com.facebook.speech.opus

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class SpeechOpusOutputStream @JvmOverloads constructor(
    private val outputStream: OutputStream,
    inputSamplingRate: Int = 16000
) : OutputStream() {

    private val opusEncoder: SpeechOpusEncoder
    /**
     * Heap buffer, so array() can hand its bytes to OutputStream.write. It holds each input chunk
     * first and then the encoder output for that chunk.
     */
    private val internalBuffer: ByteBuffer

    private val inputBuffer: ByteBuffer

    private val outputBuffer: ByteBuffer

    init {
        opusEncoder = SpeechOpusEncoder(inputSamplingRate)
        internalBuffer = ByteBuffer.allocate(1024)
        inputBuffer = ByteBuffer.allocateDirect(1024)
        outputBuffer = ByteBuffer.allocateDirect(1024)
    }

    override fun write(oneByte: Int) {
        throw UnsupportedOperationException("You can only use the write(byte[]) methods")
    }

    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        var left = count
        while (left > 0) {
            internalBuffer.clear()
            // Chunks are capped at 1024 bytes: a count of 2500 gives chunks of 1024, 1024 and 452.
            // offset + count - left points at the first byte not yet sent.
            val internalBufferWritten = Math.min(internalBuffer.remaining(), left)
            internalBuffer.put(buffer, offset + count - left, internalBufferWritten)
            internalBuffer.flip()

            // The encoder needs direct buffers, so the chunk is copied into inputBuffer
            inputBuffer.clear()
            inputBuffer.put(internalBuffer)
            inputBuffer.flip()
            inputBuffer.limit(internalBufferWritten)

            outputBuffer.clear()
            opusEncoder.encode(inputBuffer, outputBuffer)

            internalBuffer.clear()
            internalBuffer.put(outputBuffer)
            internalBuffer.flip()

            if (internalBuffer.remaining() > 0) {
                // After flip() the position is 0, so limit() equals the number of encoded bytes
                // passed as the length.
                outputStream.write(
                    internalBuffer.array(),
                    internalBuffer.position(),
                    internalBuffer.limit()
                )
            }

            left -= internalBufferWritten
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        outputBuffer.clear()
        opusEncoder.flush(outputBuffer)
        if (outputBuffer.remaining() > 0) {
            internalBuffer.clear()
            internalBuffer.put(outputBuffer)
            internalBuffer.flip()

            outputStream.write(
                internalBuffer.array(),
                internalBuffer.position(),
                internalBuffer.limit()
            )
        }
        outputStream.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        // Only the wrapped stream is closed; opusEncoder.flush runs only through flush(), so its
        // output is lost unless flush() was called first.
        outputStream.close()
    }
}
