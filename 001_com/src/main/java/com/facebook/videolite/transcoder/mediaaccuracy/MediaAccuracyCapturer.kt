/*
 * Captures preview frames from a video encoder as PNG snapshots, optionally burns effect overlays
 * onto them, and logs each outcome. Frames arrive through the encoder's frame-rendered listener.
 * They are filtered by a bucketed timestamp map with a limited attempt count, copied to a bitmap
 * and saved through the session, either on the executor or on the calling thread. When an effect
 * burner exists, captures are saved as intermediate files; a later safeBurnEffectsIfNeeded pass
 * reloads this player session's files, applies the overlay, saves them as final and deletes the
 * originals. Photos take a separate path that crops padding and burns before a single save, and
 * close shuts the executor, so work must be submitted before it.
 */
package com.facebook.videolite.transcoder.mediaaccuracy

import android.graphics.Bitmap
import com.facebook.debug.log.BLog
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.MediaAccuracyExperiment
import com.facebook.videolite.transcoder.ScreenshotEffectBurner
import com.facebook.videolite.transcoder.ScreenshotEffectBurnerParam
import com.facebook.videolite.transcoder.resizer.OnFrameRenderedListener
import com.facebook.videolite.transcoder.resizer.VideoTranscoderJBMR2
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class MediaAccuracyCapturer(
    private val session: MediaAccuracySession,
    timestampUsSet: Set<Long>,
    private val effectBurner: ScreenshotEffectBurner?,
    private val bitmapLoader: BitmapLoader,
    val audioRecorder: PreviewAudioRecorder?,
    private val logger: MediaAccuracyLogger,
    private val videoEncoder: VideoTranscoderJBMR2.VideoEncoderJBMR2?,
    private val playerSessionId: String,
    private val executorService: ExecutorService,
    private val experimentConfig: ExperimentConfiguration,
    bucketSizeUs: Long = TimeUnit.SECONDS.toMicros(1),
) {
  /**
   * Captures count as final only when no burner was given; otherwise they stay intermediate until
   * the burn pass saves them again as final.
   */
  private val shouldBeFinalSnapshotOnCapture = effectBurner == null

  /**
   * Built from the requested timestamps, the bucket width (one second by default) and the attempt
   * limit; captureSnapshotIfNeeded decreases and removes entries here.
   */
  private val availableTimeBuckets: BucketizedHashMap =
      BucketizedHashMap(bucketSizeUs, timestampUsSet, MAX_ATTEMPTS_COUNT)

  /**
   * Read from the configuration on every access rather than cached.
   */
  private val mediaAccuracyExperiment: MediaAccuracyExperiment
    get() = experimentConfig.mediaAccuracy

  init {
    session.addGKTags()
    // The listener is registered only when an encoder exists; it forwards just the rendered
    // timestamp, ignoring width and height.
    videoEncoder?.apply {
      setOnFrameRenderedListener(
          object : OnFrameRenderedListener {
            override fun onFrameRendered(timestampUs: Long, width: Int, height: Int) {
              captureSnapshotIfNeeded(timestampUs)
            }
          })
    }
  }

  fun captureSnapshotIfNeeded(timestampUs: Long) {
    val attemptsLeftOrNull = availableTimeBuckets.decrease(timestampUs)
    // Capture proceeds only on a non-null, non-negative count from decrease, and only for
    // timestamp 0 or a positive timestamp with the experiment flag on; for example 1_500_000 with
    // the flag off is skipped, and negative timestamps never capture.
    if (attemptsLeftOrNull != null &&
        attemptsLeftOrNull >= 0 &&
        // Non-zero timestamps are captured only when the experiment allows it
        (timestampUs == 0L ||
            timestampUs > 0 && mediaAccuracyExperiment.enableMediaAccuracyNonZeroTimestampSnapshot)
    ) {
      if (captureSnapshot(
          timestampUs = timestampUs,
          shouldSaveAsync = true,
      )
     ) {
        // The entry is dropped only after a bitmap was copied; the save itself runs later on the
        // executor, so a failed save does not restore the entry.
        availableTimeBuckets.remove(timestampUs)
      }
    }
  }

  fun captureSnapshot(
      timestampUs: Long,
      shouldSaveAsync: Boolean,
  ): Boolean {
    // Returns false without saving when there is no encoder, saveFrame returns null or the copy
    // throws.
    val (bitmap, latencyMs) =
        copyMediaPipelineOutputToBitmap(timestampUs = timestampUs) ?: return false

    saveSnapshot(
        timestampUs = timestampUs,
        shouldSaveAsync = shouldSaveAsync,
        bitmap = bitmap,
        latencyMs = latencyMs,
        snapshotType = SnapshotType.IMAGE,
    )
    return true
  }

  fun burnOverlayAndSaveSnapshotAsync(
      rawBitmap: Bitmap,
      effectBurner: ScreenshotEffectBurner?,
      aspectRatio: Float?
  ) {
    // The whole job runs on the executor, so the caller returns at once and failures are only
    // logged.
    executorService.submit {
      // A failed padding removal drops the snapshot
      val finalCaptureRawBitmap =
          if (aspectRatio != null && aspectRatio != 1f && aspectRatio > 0f) {
            // Padding is removed only for a positive aspect ratio other than 1; on failure the
            // result is null and nothing is saved.
            runCatching { removeTransparentPadding(rawBitmap, aspectRatio) }
                .onFailure {
                      throwable ->
                  rawBitmap.recycle()
                  BLog.d(LOG_TAG, "Transparent padding remove failed", throwable)
                  logger.logEvent(
                      MediaAccuracyEventName.EFFECTS_BURN_FAILED,
                      throwable = throwable,
                      message = "Transparent padding removal failed for Feed photo",
                  )
                }
                .getOrNull()
          } else {
            rawBitmap
          }
      if (finalCaptureRawBitmap != null) {
        val params =
            ScreenshotEffectBurnerParam(
                previewTimestampUs = 0L,
                image = finalCaptureRawBitmap,
            )
        // True only when a burner exists and generateOverlay did not throw; with a null burner
        // runCatching still succeeds, so the second check is what makes it false. The overlay's
        // return value is not used.
        val overlayApplied =
            runCatching { effectBurner?.let { it.generateOverlay(params) } }
                .onFailure { throwable ->
                  BLog.d(LOG_TAG, "Effect burning failed", throwable)
                  logger.logEvent(
                      event = MediaAccuracyEventName.EFFECTS_BURN_FAILED,
                      throwable = throwable,
                      message = "Effect burning failed for Feed photo",
                  )
                }
                .isSuccess && effectBurner != null
        // This already runs on the executor, so the save stays on this thread. A photo that
        // already has its overlay is saved as final.
        runCatching {
              try {
                // Always saved under timestamp 0 with latency "0", as final if either no
                // constructor burner exists or the overlay succeeded here.
                saveToFile(
                    params.image,
                    playerSessionId,
                    0L,
                    shouldBeFinalSnapshotOnCapture || overlayApplied,
                    mapOf(
                        "capture_latency_ms" to "0",
                        "snapshot_type" to SnapshotType.IMAGE_PHOTO.value))
              } finally {
                // Recycled whether the save succeeds or throws.
                params.image.recycle()
              }
            }
            .onFailure { t ->
              BLog.d(LOG_TAG, "Failed to capture snapshot", t)
              logCaptureFailed(0L, throwable = t, snapshotType = SnapshotType.IMAGE_PHOTO)
            }
      }
    }
  }

  internal fun removeTransparentPadding(bitmap: Bitmap, aspectRatio: Float): Bitmap {
    // Throws IllegalStateException for a non-square bitmap, which the caller's runCatching turns
    // into a dropped snapshot.
    check(bitmap.width == bitmap.height) { "feed photo raw bitmap should be a square" }
    // For a 1000x1000 bitmap, ratio 0.75 gives 750x1000 cropped from x=125, y=0; ratio 2 gives
    // 1000x500 cropped from x=0, y=250.
    val (width, height) =
        if (aspectRatio < 1f) {
          ((bitmap.height * aspectRatio).toInt() to bitmap.height)
        } else {
          (bitmap.width to (bitmap.width / aspectRatio).toInt())
        }
    val croppedBitmap =
        Bitmap.createBitmap(
            bitmap,
            (bitmap.width - width) / 2,
            (bitmap.height - height) / 2,
            width,
            height,
        )
    // The input is recycled here, so callers must use only the returned bitmap.
    bitmap.recycle()
    return croppedBitmap
  }

  internal fun saveSnapshot(
      timestampUs: Long,
      shouldSaveAsync: Boolean,
      bitmap: Bitmap,
      latencyMs: Long,
      snapshotType: SnapshotType
  ) {
    // On either path the save takes ownership of the bitmap and recycles it.
    if (shouldSaveAsync) {
      executorService.submit {
        syncSaveCaptureToFile(
            timestampUs = timestampUs,
            bitmap = bitmap,
            extraLogData = mapOf("capture_latency_ms" to "$latencyMs", "snapshot_type" to snapshotType.value),
            snapshotType = snapshotType,
        )
      }
    } else {
      syncSaveCaptureToFile(
          timestampUs = timestampUs,
          bitmap = bitmap,
          extraLogData = mapOf("capture_latency_ms" to "$latencyMs", "snapshot_type" to snapshotType.value),
          snapshotType = snapshotType,
      )
    }
  }

  private fun copyMediaPipelineOutputToBitmap(timestampUs: Long): Pair<Bitmap, Long>? {
    return try {
      val startTimeMs = System.currentTimeMillis()
      // A null frame returns null without logging a failure; only thrown errors reach
      // logCaptureFailed.
      val bitmap = videoEncoder?.saveFrame() ?: return null

      // Latency covers only the saveFrame call, not the transparency check or the save.
      val latency = System.currentTimeMillis() - startTimeMs
      // Transparency is only logged as an intermediate event; the bitmap is still returned and
      // saved.
      if (isBitmapTransparent(bitmap = bitmap)) {
        logger.logEvent(
            event = MediaAccuracyEventName.SNAPSHOT_CAPTURE_INTERMEDIATE,
            playerSessionId = playerSessionId,
            previewTimestampUs = timestampUs,
            extraLogData =
                mapOf(
                    "transparency" to "true",
                    "capture_latency_ms" to "$latency",
                    "snapshot_type" to SnapshotType.IMAGE.value,
                    "timestamp_us" to "$timestampUs",
                ))
      }

      return bitmap to latency
    } catch (t: Throwable) {
      BLog.d(LOG_TAG, "Failed to capture snapshot", t)
      logCaptureFailed(timestampUs, null, t, null)
      null
    }
  }

  private fun isBitmapTransparent(bitmap: Bitmap): Boolean {
    if (bitmap.hasAlpha().not()) {
      return false
    }

    // Samples four points 50 px in from each corner and counts a point when its ARGB value is 0.
    // Both sides must exceed 50 px or getPixel throws, which the caller catches as a capture
    // failure.
    val lt = if (bitmap.getPixel(50, 50) == 0) 1 else 0
    val rt = if (bitmap.getPixel(bitmap.width - 50, 50) == 0) 1 else 0
    val lb = if (bitmap.getPixel(50, bitmap.height - 50) == 0) 1 else 0
    val rb =
        if (bitmap.getPixel(bitmap.width - 50, bitmap.height - 50) == 0) {
          1
        } else {
          0
        }

    // Check if at least 2 corners are transparent
    return lt + rt + lb + rb >= 2
  }

  private fun syncSaveCaptureToFile(
      timestampUs: Long,
      bitmap: Bitmap,
      extraLogData: Map<String, String>? = null,
      snapshotType: SnapshotType
  ) {
    // The bitmap is recycled in finally; the success log runs only if saveToFile did not throw,
    // and any failure is logged with the given snapshot type.
    runCatching {
          try {
            saveToFile(bitmap, playerSessionId, timestampUs, shouldBeFinalSnapshotOnCapture, extraLogData)
          } finally {
            bitmap.recycle()
          }
          BLog.d(
              LOG_TAG,
              "Media accuracy snapshot is captured and saved to file (playerSessionId=%s, %s)",
              playerSessionId,
              extraLogData)
        }
        .onFailure { t ->
          BLog.d(LOG_TAG, "Failed to capture snapshot", t)
          logCaptureFailed(timestampUs, throwable = t, snapshotType = snapshotType)
        }
  }

  fun safeBurnEffectsIfNeeded() {
    // runCatching covers only the submission, such as a rejection after close; errors inside the
    // task are handled per file. With no burner nothing is submitted.
    runCatching {
          effectBurner?.let { effectBurner ->
            executorService.submit { syncBurnEffectsIfNeeded(effectBurner = effectBurner) }
          }
        }
        .onFailure { throwable ->
          BLog.d(LOG_TAG, "Effect burning failed", throwable)
          logCaptureFailed(previewTimestampUs = null, throwable = throwable)
        }
  }

  private fun syncBurnEffectsIfNeeded(effectBurner: ScreenshotEffectBurner) {
    // Lists snapshots without deleting them and keeps only those from this player session.
    val filesToProcess =
        session.safeListSnapshots(deleteFile = false).filter { it.playerSessionId == playerSessionId }
    for (file in filesToProcess) {
      // Each file has its own runCatching, so one failure does not stop the remaining files.
      runCatching {
            val bitmap =
                bitmapLoader.loadBitmap(file.fullFilePath).let { bitmap ->
                  if (bitmap == null) {
                    BLog.d(LOG_TAG, "Failed to load bitmap from file ${file.fullFilePath}")
                    error("Failed to load bitmap from file")
                  } else {
                    bitmap
                  }
                }
            try {
              val params =
                  ScreenshotEffectBurnerParam(
                      previewTimestampUs = file.previewTimestampUs,
                      image = bitmap,
                  )
              // The return value is ignored; the same bitmap is then written out as a final
              // snapshot at the file's timestamp.
              effectBurner.generateOverlay(params)
              BLog.d(LOG_TAG, "Applied effect to ${file.fullFilePath}")
              saveToFile(bitmap, file.playerSessionId, file.previewTimestampUs, true)
            } finally {
              bitmap.recycle()
              // The source file is deleted and the bitmap recycled even when loading succeeded but
              // the overlay or save failed, so such a file is not left for another pass.
              session.safeDeleteFile(file.fullFilePath)
            }
            logger.logEvent(MediaAccuracyEventName.EFFECTS_BURN_COMPLETED, file)
          }
          .onFailure { throwable ->
            BLog.d(LOG_TAG, "Effect burning failed", throwable)
            logger.logEvent(
                event = MediaAccuracyEventName.EFFECTS_BURN_FAILED,
                snapshot = file,
                throwable = throwable,
                message = "Failed to apply effect to ${file.fullFilePath}",
            )
            logCaptureFailed(
                snapshot = file,
                throwable = throwable,
                snapshotType = file.type,
            )
          }
    }
  }

  private fun saveToFile(
      bitmap: Bitmap,
      playerSessionId: String,
      timestampUs: Long,
      isFinalSnapshot: Boolean,
      extraLogData: Map<String, String>? = null
  ) {
    // use closes the stream even if compress throws; PNG is lossless, so the quality value of 100
    // has no effect.
    session.openNewFile(timestampUs, playerSessionId, isFinalSnapshot).use {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    // Only final snapshots log completion and write the session tags; intermediate ones log an
    // intermediate event.
    if (isFinalSnapshot) {
      logger.logEvent(
          event = MediaAccuracyEventName.SNAPSHOT_CAPTURE_COMPLETED,
          playerSessionId = playerSessionId,
          previewTimestampUs = timestampUs,
          extraLogData = extraLogData)
      writeTagsToFile()
    } else {
      logger.logEvent(
          event = MediaAccuracyEventName.SNAPSHOT_CAPTURE_INTERMEDIATE,
          playerSessionId = playerSessionId,
          previewTimestampUs = timestampUs,
          extraLogData = extraLogData)
    }
  }

  private fun logCaptureFailed(
      previewTimestampUs: Long? = null,
      snapshot: CapturedSnapshot? = null,
      throwable: Throwable? = null,
      message: String? = null,
      snapshotType: SnapshotType = SnapshotType.IMAGE
  ) {
    // Failures tied to a stored snapshot log its details; otherwise the timestamp and snapshot
    // type are logged.
    if (snapshot != null) {
      logger.logEvent(
          event = MediaAccuracyEventName.SNAPSHOT_CAPTURE_FAILED,
          snapshot = snapshot,
          throwable = throwable,
          message = message,
      )
    } else {
      logger.logEvent(
          event = MediaAccuracyEventName.SNAPSHOT_CAPTURE_FAILED,
          previewTimestampUs = previewTimestampUs,
          throwable = throwable,
          message = message,
          snapshotType = snapshotType,
      )
    }
  }

  fun safeDeleteAll() {
    BLog.d(LOG_TAG, "Deleting all media accuracy files ")
    session.safeDeleteAllFiles()
  }

  fun close() {
    var counter = 0
    // Blocks the calling thread for at most five one-second waits for the recorder, then closes it
    // whether or not it became ready.
    while (audioRecorder != null && !audioRecorder.readyToClose() && counter < 5) {
        counter++
        Thread.sleep(1_000)
    }
    audioRecorder?.close()
    // shutdown lets already queued saves and burns run but does not wait for them, and any later
    // submit is rejected.
    runCatching { executorService.shutdown() }
        .onFailure { throwable ->
          BLog.d(LOG_TAG, "Failed to shutdown executor service", throwable)
          logger.logEvent(
              event = MediaAccuracyEventName.GENERIC_ERROR,
              throwable = throwable,
          )
        }
  }

  fun addNewTag(tag: String) {
    session.addNewTag(tag)
  }

  private fun writeTagsToFile() {
    // Errors from writing tags are ignored so that a saved snapshot is still reported as
    // completed.
    runCatching { session.writeTagsToFile(playerSessionId) }
  }

  companion object {
    private const val LOG_TAG = "MediaAccuracyCapture"
    /**
     * Each timestamp bucket allows one attempt.
     */
    private const val MAX_ATTEMPTS_COUNT = 1L
  }
}
