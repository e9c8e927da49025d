/*
 * Builds media accuracy capturers from settings fixed at construction: a session factory rooted at
 * the given directory, a set of capture timestamps in microseconds parsed from a comma-separated
 * string, and an audio recorder factory. Each create call makes a new session and a new screenshot
 * executor, and may add a preview audio recorder. It then passes these, with the shared timestamp
 * set, into the capturer. getSession creates a separate session through the same factory, with no
 * capturer attached.
 */
package com.facebook.videolite.transcoder.mediaaccuracy

import androidx.annotation.VisibleForTesting
import com.facebook.debug.log.BLog
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.transcoder.ScreenshotEffectBurner
import com.facebook.videolite.transcoder.resizer.VideoTranscoderJBMR2
import java.io.File

class MediaAccuracyCapturerFactory(
    rootPath: File,
    timestampsUsCsv: String,
    private val stableSessionId: String,
    experimentConfiguration: Map<String, Boolean>? = null,
    private val effectBurner: ScreenshotEffectBurner? = null,
    private val bitmapLoader: BitmapLoader = BitmapLoader.DEFAULT,
    private val enableAudioCapture: Boolean = false
) {

  fun getStableSessionId() = stableSessionId

  private val sessionFactory: MediaAccuracySessionFactory
  private val timestampUsSet: Set<Long>
  private val audioRecorderFactory: PreviewAudioRecorderFactory

  init {
    this.sessionFactory =
        MediaAccuracySessionFactory(rootPath, stableSessionId, experimentConfiguration)
    // Blank or non-numeric entries are dropped and duplicates collapse, so " 100, 200,abc,100"
    // yields {100, 200}.
    this.timestampUsSet = convertCsvToLongArray(timestampsUsCsv).toHashSet()
    this.audioRecorderFactory = PreviewAudioRecorderFactory()
  }

  fun create(
      logger: MediaAccuracyLogger,
      videoEncoder: VideoTranscoderJBMR2.VideoEncoderJBMR2?,
      playerSessionId: String,
      executorServiceFactory: ExecutorServiceFactory,
      experimentConfig: ExperimentConfiguration
  ): MediaAccuracyCapturer {
    val session = sessionFactory.create(logger)
    val executorService =
        executorServiceFactory.createExecutorService(
            ExecutorType.MEDIA_ACCURACY_SCREENSHOT_CAPTURER)
    // The audio recorder shares the capturer's session and executor; when audio capture is
    // disabled, the capturer receives null instead.
    val previewAudioRecorder =
        if (enableAudioCapture) {
          audioRecorderFactory.create(session, executorService, playerSessionId, logger)
        } else {
          null
        }
    return MediaAccuracyCapturer(
        session,
        timestampUsSet,
        effectBurner,
        bitmapLoader,
        previewAudioRecorder,
        logger,
        videoEncoder,
        playerSessionId,
        executorService,
        experimentConfig)
  }

  fun getSession(logger: MediaAccuracyLogger): MediaAccuracySession {
    return sessionFactory.create(logger)
  }

  companion object {
    private const val LOG_TAG = "MediaAccuracyCapture"

    /**
     * A null input gives an empty array, and any exception thrown while parsing is logged at debug
     * level and also yields an empty array, so parse errors never reach the constructor.
     */
    @VisibleForTesting
    fun convertCsvToLongArray(timestampsUsCsv: String?): Array<Long> {
      return runCatching {
            timestampsUsCsv
                ?.split(",")
                ?.mapNotNull { timestampUs -> timestampUs.trim().toLongOrNull() }
                ?.toTypedArray()
                ?: emptyArray()
          }
          .onFailure { exception -> BLog.d(LOG_TAG, "Failed to load snapshot capture csv", exception) }
          .getOrNull()
          ?: emptyArray()
    }
  }
}
