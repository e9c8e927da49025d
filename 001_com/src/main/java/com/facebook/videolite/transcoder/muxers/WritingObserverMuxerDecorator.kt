/*
 * Wraps a CodecMuxer so the output file is flushed while muxing runs. Every call is forwarded to
 * the wrapped muxer. Flushing is driven in one of two ways: directly, after format and orientation
 * changes and on every flushFrequency-th sample write; or, when useFileObserver is set, by a
 * FileObserver that start() attaches to the file and that flushes on each MODIFY event. stop()
 * tears down the observer and closes the file.
 */
package com.facebook.videolite.transcoder.muxers

import android.media.MediaFormat
import android.os.FileObserver
import com.facebook.common.iolite.AnnouncingFile
import com.facebook.videolite.transcoder.codecs.CodecBuffer

class WritingObserverMuxerDecorator(
    private val muxer: CodecMuxer,
    private val outputFile: AnnouncingFile,
    private var flushFrequency: Int,
    private val useFileObserver: Boolean,
) : CodecMuxer {

  private var _isStarted: Boolean = false
  private var fileObserver: FileObserver? = null
  /**
   * Audio and video writes share this counter, so flushFrequency counts samples of both tracks
   * together; it must not be zero, as the modulo would throw.
   */
  private var writeSampleDataCounter = 0

  override fun setVideoMediaFormat(format: MediaFormat) {
    muxer.setVideoMediaFormat(format)
    maybeFlush()
  }

  override fun setOrientationHint(degrees: Int) {
    muxer.setOrientationHint(degrees)
    maybeFlush()
  }

  override fun configure(outputFilePath: String) {
    // The wrapped muxer is given the canonical path of outputFile, the same file this decorator
    // flushes and closes.
    muxer.configure(outputFile.canonicalPath)
  }

  override fun setAudioMediaFormat(format: MediaFormat) {
    muxer.setAudioMediaFormat(format)
    maybeFlush()
  }

  override fun start() {
    muxer.start()
    _isStarted = true
    if (useFileObserver) {
      fileObserver = object : FileObserver(outputFile.path, MODIFY) {
        override fun onEvent(event: Int, path: String?) {
          outputFile.flush()
        }
      }
      fileObserver?.startWatching()
    }
  }

  override fun isStarted(): Boolean {
    return _isStarted
  }

  override fun stop() {
    try {
      muxer.stop()
      _isStarted = false
    } finally {
      fileObserver?.stopWatching()
      outputFile.close()
    }
  }

  override fun getMuxerName(): String? {
    return muxer.getMuxerName()
  }

  override fun writeVideoSampleData(codecBuffer: CodecBuffer) {
    muxer.writeVideoSampleData(codecBuffer)
    // The check comes before the increment, so the first write flushes: with flushFrequency 3,
    // writes 0, 3, 6 and so on flush.
    if (writeSampleDataCounter % flushFrequency == 0) {
      maybeFlush()
    }
    writeSampleDataCounter++
  }

  override fun writeAudioSampleData(codecBuffer: CodecBuffer) {
    muxer.writeAudioSampleData(codecBuffer)
    if (writeSampleDataCounter % flushFrequency == 0) {
      maybeFlush()
    }
    writeSampleDataCounter++
  }

  private fun maybeFlush() {
    if (!useFileObserver) {
      outputFile.flush()
    }
  }
}
