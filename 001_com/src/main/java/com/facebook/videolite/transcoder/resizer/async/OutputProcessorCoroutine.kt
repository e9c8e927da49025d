package com.facebook.videolite.transcoder.resizer.async

import com.facebook.cameracore.litecamera.trace.LiteTraceCompat
import com.facebook.codecmanagement.ManagedCodec
import com.facebook.debug.log.BLog
import com.facebook.videolite.transcoder.resizer.demuxdecode.TrackRenderingDelegate
import kotlinx.coroutines.channels.Channel

/**
 * Coroutine-based output processor that drains decoded frames from the output channel.
 * Uses nextFrame pattern for frame ordering: one frame is held back until a later
 * frame shows whether it should be rendered or skipped.
 */
class OutputProcessorCoroutine(
    private val outputChannel: Channel<OutputFrame>,
    private val codecProvider: () -> ManagedCodec,
) {
    @Volatile
    var trackRenderingDelegate: TrackRenderingDelegate? = null

    @Volatile
    private var nextFrame: OutputFrame? = null

    @Volatile
    var lastRenderedPtsUs: Long = Long.MIN_VALUE
        private set

    @Volatile
    var isEndOfStreamReached: Boolean = false
        private set

    @Volatile
    var lastFrameSkippedCount: Int = 0
        private set

    @Volatile
    var lastDecodeLoopCount: Int = 0
        private set

    @Volatile
    var lastProcessFrameTimeNs: Long = 0L
        private set

    /**
     * Process frames for the current position.
     *
     * Checks if we're already at the target before consuming from the channel.
     */
    suspend fun processNextFrame(targetPtsUs: Long) {
        // Already at end, don't try to drain
        if (isEndOfStreamReached) {
            BLog.d(TAG, "Output: EOS already reached, skipping")
            return
        }

        // Check if already at target before consuming from channel
        if (lastRenderedPtsUs != Long.MIN_VALUE && targetPtsUs <= lastRenderedPtsUs) {
            BLog.d(TAG, "Output: already at pts=$lastRenderedPtsUs >= target=$targetPtsUs, skipping consume")
            return
        }

        BLog.d(TAG, "Output: processNextFrame targetPtsUs=$targetPtsUs")
        LiteTraceCompat.beginSection("OutputProcessorCoroutine.processNextFrame")
        try {
            val startNs = System.nanoTime()
            // Take the held frame and clear the slot, so that a frame is never handed out by two
            // calls.
            var frameToRender: OutputFrame? = nextFrame
            var skippedCount = 0
            nextFrame = null
            var iterationCount = 0

            // An EOS held from the previous call ends the stream without reading the channel. The
            // +1 counts that held frame as an iteration.
            if (frameToRender != null && frameToRender.isEndOfStream) {
                // Stored frame is EOS
                handleEndOfStream(codecProvider(), frameToRender, skippedCount, iterationCount + 1, startNs)
                return
            }

            // Iterate over channel - but we've already checked we're not at target
            // so this should find a frame to render or reach EOS
            for (frame in outputChannel) {
                val codec = codecProvider()
                iterationCount++

                // Handle EOS
                if (frame.isEndOfStream) {
                    if (frameToRender != null) {
                        renderFrame(codec, frameToRender, skippedCount, iterationCount, startNs)
                        // Render the pending frame first and keep EOS, so the next call finishes
                        // the stream through the held-frame path above.
                        nextFrame = frame  // Store EOS for later
                    } else {
                        handleEndOfStream(codec, frame, skippedCount, iterationCount, startNs)
                    }
                    return
                }

                // Frame is before target - drop the held frame without rendering
                if (frame.ptsUs < targetPtsUs) {
                    if (frameToRender != null) {
                        skippedCount++
                        try {
                            // Render=false hands the dropped frame's buffer back to the codec
                            // without showing it.
                            codec.releaseOutputBuffer(frameToRender.bufferIndex, false)
                        } catch (_: IllegalStateException) {}
                    }
                    frameToRender = frame
                    continue
                }

                // Frame >= target: render current, store this frame
                if (frameToRender != null) {
                    renderFrame(codec, frameToRender, skippedCount, iterationCount, startNs)
                    nextFrame = frame
                    return
                }

                // No frame to render yet
                frameToRender = frame
            }

            // Channel closed without EOS - render whatever we have
            if (frameToRender != null) {
                // With no EOS and no later frame, the held frame is rendered even if its pts is
                // below the target.
                renderFrame(codecProvider(), frameToRender, skippedCount, iterationCount, startNs)
            } else {
                recordStats(skippedCount, iterationCount, startNs)
                BLog.d(TAG, "Output: channel closed")
            }
        } finally {
            LiteTraceCompat.endSection()
        }
    }

    private fun renderFrame(
        codec: ManagedCodec,
        frame: OutputFrame,
        skippedCount: Int,
        iterationCount: Int,
        startNs: Long,
    ) {
        try {
            codec.releaseOutputBuffer(frame.bufferIndex, true)
        } catch (_: IllegalStateException) {}

        // This value drives the early return in processNextFrame.
        lastRenderedPtsUs = frame.ptsUs
        trackRenderingDelegate?.drawFrame(frame.ptsUs)
        recordStats(skippedCount, iterationCount, startNs)
        BLog.d(TAG, "Output: render pts=${frame.ptsUs} skipped=$skippedCount totalTimeMs=${(System.nanoTime() - startNs) / 1_000_000}")
    }

    private fun handleEndOfStream(
        codec: ManagedCodec,
        frame: OutputFrame,
        skippedCount: Int,
        iterationCount: Int,
        startNs: Long,
    ) {
        BLog.d(TAG, "Output: EOS received")
        try {
            codec.releaseOutputBuffer(frame.bufferIndex, false)
        } catch (_: IllegalStateException) {}

        isEndOfStreamReached = true
        recordStats(skippedCount, iterationCount, startNs)
    }

    private fun recordStats(skippedCount: Int, iterationCount: Int, startNs: Long) {
        lastFrameSkippedCount = skippedCount
        lastDecodeLoopCount = iterationCount
        lastProcessFrameTimeNs = System.nanoTime() - startNs
    }

    fun resetForSeek() {
        BLog.d(TAG, "Output: resetForSeek")
        // Clearing the held frame and the pts sentinel makes the next call read fresh frames from
        // the channel instead of returning early.
        nextFrame = null
        lastRenderedPtsUs = Long.MIN_VALUE
        isEndOfStreamReached = false
        lastFrameSkippedCount = 0
        lastDecodeLoopCount = 0
        lastProcessFrameTimeNs = 0L
    }

    companion object {
        private const val TAG = "OutputProcessorCoroutine"
    }
}
