/*
 * Transcodes one media file into video and audio segments with a Transcoder, and only after every
 * enqueued transcode operation reports its last segment does it pass the segments, sorted and
 * given byte offsets, to an UploadProtocol for network transfer. Transcoder events come in through
 * an inner listener that is wrapped together with the worker executor. They land in synchronized
 * methods that share the segment lists, counters and a State value, and most of these ignore
 * events unless the state is RUNNING. Finished transcode results, segments, the transfer failure
 * count and the protocol's own JSON are saved to an optional PersistentStore, keyed by a hash of
 * trim, mute and transcode params. A later instance built with the same params can therefore skip
 * transcoding when the segment files still exist with their saved sizes. The constructor restores
 * or resets state, upload() starts the work, and cancel() or the protocol callbacks end it.
 */
package com.facebook.videolite.uploader

import androidx.annotation.VisibleForTesting
import com.facebook.fbuploader.EventLogger
import com.facebook.fbuploader.FbUploaderLogger
import com.facebook.fbuploader.TransferStatistic
import com.facebook.videolite.base.Token
import com.facebook.videolite.logView.LogViewReporterUtil
import com.facebook.videolite.logger.MediaSegmentedTranscodeLogger
import com.facebook.videolite.logger.MediaTranscodeLogger
import com.facebook.videolite.transcoder.MediaAccuracyParams
import com.facebook.videolite.transcoder.MediaAccuracyValidator
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeOperation
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.NonRetryableMediaResizeException
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.Transcoder
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.mediavalidation.MediaAccuracyValidationResult
import java.io.File
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * SequentialSegmentedMediaUploadStrategy first transcodes the entire media to create video and
 * audio segments and then performs the network transfer.
 */
class SequentialSegmentedMediaUploadStrategy(
    filePath: String,
    private val mediaMetadata: MediaMetadata?,
    private val mediaUploadParams: MediaUploadParams,
    parentLoggingContext: MutableMap<String, String>,
    private val eventLogger: EventLogger,
    private val transcoder: Transcoder,
    private val listener: VideoUploadListener<VideoUploaderResult, Exception>,
    private val transcodeParams: MediaTranscodeParams?,
    private val uploadMode: UploadMode,
    private val enableVideoSegmentationMode: Boolean,
    private val targetSegmentDurationUs: Long,
    private val minSegmentDurationUs: Long,
    uploadProtocolFactory: UploadProtocolFactory,
    private val persistentStore: PersistentStore?,
    private val workerExecutor: ExecutorService,
    private val assetType: AssetType,
    private val mediaComposition: MediaComposition?,
    private val waterfallId: String,
    private val mediaAccuracyParams: MediaAccuracyParams
) : MediaUploadStrategy {
  /**
   * Keys of the persisted strategy JSON, plus the log category used for every save, restore and
   * clear error report below.
   */
  companion object {
    private const val UPLOAD_PROTOCOL: String = "uploadProtocol"
    private const val TRANSCODE_RESULTS: String = "transcodeResults"
    private const val SUCCEEDED_TRANSCODER_SEGMENTS: String = "succeededTranscoderSegments"
    private const val TRANSFER_FAILURE_COUNT: String = "transferFailureCount"
    private const val LOG_VIEW_CRASH_RECOVERY: String = "videolite-crash-recovery"
  }
  /**
   * INITIALIZED holds until upload(), and RUNNING is the only state in which the guarded callbacks
   * act. Once CANCELED or FAILED is set, nothing in this class sets the state back to RUNNING
   * except a new call to upload().
   */
  enum class State {
    INITIALIZED,
    RUNNING,
    CANCELED,
    FAILED
  }

  private val file: File = File(filePath)
  private val lifecycleListener: VideoUploadLifecycleListener =
      mediaUploadParams.videoUploadLifecycleListener

  /**
   * One token per enqueued transcode operation, used both to cancel transcoding and, through its
   * size, to decide when all operations have finished.
   */
  private var transcodeTokens: MutableList<Token> = mutableListOf()
  /**
   * Incremented once per operation, when that operation's last segment succeeds.
   */
  private var transcodeSuccessCount: Int = 0

  /**
   * Grows by one entry per successful segment, or is filled from persisted JSON. It is reported to
   * lifecycle listeners, checked by accuracy validation and included in the final
   * VideoUploaderResult.
   */
  private var _transcodeResults: MutableList<VideoResizeResult> = mutableListOf()

  private var mediaTranscodeLogger: MediaTranscodeLogger? = null
  private lateinit var loggingContext: Map<String, String>

  private var transferProgressListener: TransferProgressListener? = null

  /**
   * Counts failed transfers and is compared with maxNetworkRetryCount to decide whether saved
   * state may still be reused. It is persisted, so the count carries across restarts.
   */
  private var transferFailureCount: Int = 0

  /**
   * Segments are stored in the order their transcodes finished, so beginUploadPhase sorts them
   * before assigning offsets.
   */
  private var _succeededTranscoderSegments: MutableList<TranscoderSegment> = mutableListOf()

  private var state: SequentialSegmentedMediaUploadStrategy.State =
      SequentialSegmentedMediaUploadStrategy.State.INITIALIZED

  /**
   * Links a segment's start event to its success event through the output file. A success for a
   * file that never started fails with an error.
   */
  private var fileToSegmentMap: HashMap<File, TranscoderSegment> = HashMap<File, TranscoderSegment>()

  /**
   * Decides which phase cancelAllWorkItems stops (the transcoder tokens or the upload protocol)
   * and whether upload() may skip transcoding. It is set when the last operation completes or
   * after a successful restore.
   */
  private var allTranscodesComplete: Boolean = false

  private val compositeProgressListener: CompositeProgressListener =
      CompositeProgressListener(
          listener,
          lifecycleListener,
          mediaUploadParams.isMuteAudio,
      )

  /**
   * Set by tryRestoreState and written into the logging context each time createUploadProtocol
   * runs. The protocol that is rebuilt after a failed restore therefore logs RECOVERY_FAILED.
   */
  private var crashRecoveryStatus: VideoUploadLoggingUtil.CrashRecoveryStatus =
      VideoUploadLoggingUtil.CrashRecoveryStatus.NO_RECORD

  // experiment parameters
  private val maxNetworkRetryCount: Int =
      mediaUploadParams.videoUploadExperiment.maxSequentialStrategyNetworkRetryCount()

  /**
   * Assigned exactly once in init, either to the protocol that received the restored JSON or to a
   * fresh one.
   */
  private val uploadProtocol: UploadProtocol

  /**
   * Example with two operations: two tokens, the first last-segment event makes the count 1
   * (false), and the second makes it 2 (true).
   */
  private val isTranscodeCompleted: Boolean
    get() = transcodeTokens.size == transcodeSuccessCount

  @VisibleForTesting
  val succeededTranscoderSegments: List<TranscoderSegment>
    get() = _succeededTranscoderSegments

  /**
   * A protocol must exist before restoring, because tryRestoreState loads the saved protocol JSON
   * into it. It returns true when there is no store or no record.
   */
  init {
    var protocol =
        createUploadProtocol(
            parentLoggingContext,
            transcodeParams,
            eventLogger,
            uploadProtocolFactory,
            uploadMode,
        )

    if (!tryRestoreState(protocol)) {
      // A failed restore may already have pushed JSON into the first protocol and appended to the
      // lists, so both are discarded here.
      protocol =
          createUploadProtocol(
              parentLoggingContext,
              transcodeParams,
              eventLogger,
              uploadProtocolFactory,
              uploadMode,
          )

      clearStrategyState()
    }

    uploadProtocol = protocol
  }

  /**
   * Each call writes into the shared parent map and replaces mediaTranscodeLogger and
   * loggingContext. After init, both therefore belong to the last protocol built. This object is
   * passed to the factory so that protocol events come back to the overrides below.
   */
  private fun createUploadProtocol(
      parentLoggingContext: MutableMap<String, String>,
      transcodeParams: MediaTranscodeParams?,
      eventLogger: EventLogger,
      uploadProtocolFactory: UploadProtocolFactory,
      uploadMode: UploadMode
  ): UploadProtocol {
    parentLoggingContext["crash_recovery_mode"] = crashRecoveryStatus.name
    parentLoggingContext["video_transcode_is_segmented"] =
        (uploadMode == UploadMode.SEGMENTED_TRANSCODE).toString()
    mediaMetadata?.let {
      parentLoggingContext["source_color_space"] =
          VideoUploadLoggingUtil.getColorStandardName(it.colorSpace)
    }

    val transcodeLogger: MediaTranscodeLogger =
        MediaTranscodeLogger(
            parentLoggingContext,
            transcodeParams,
            this.eventLogger,
        )
    mediaTranscodeLogger = transcodeLogger
    loggingContext = transcodeLogger.contextParams

    val serverRequestDispatcherLogger: ServerRequestDispatcherLogger =
        ServerRequestDispatcherLogger(
            loggingContext,
            eventLogger,
            mediaUploadParams.videoUploadExperiment.enableDebugLogs(),
        )
    val segmentedTransferLogger: SegmentedTransferLogger =
        SegmentedTransferLogger(
            loggingContext,
            eventLogger,
        )
    val fbUploaderLogger: FbUploaderLogger =
        FbUploaderLogger(
            -1L,
            loggingContext,
            this.eventLogger,
        )

    return uploadProtocolFactory.create(
        this,
        uploadMode,
        serverRequestDispatcherLogger,
        segmentedTransferLogger,
        fbUploaderLogger,
        file.path,
        mediaMetadata,
    )
  }

  /**
   * Has two paths. If restored state already holds every transcoded segment, it reports
   * transcoding as done and starts uploading at once. Otherwise it enqueues the remaining
   * transcode operations and lets the transcoder callbacks drive the rest. Failures during setup
   * are reported to the listener and are not thrown.
   */
  @Synchronized
  override fun upload() {
    listener.onStart()
    lifecycleListener.onTranscodeStart(
        mediaMetadata,
        transcodeParams,
    )

    try {
      (mediaTranscodeLogger ?: error("Required value was null.")).logStart()
      state = SequentialSegmentedMediaUploadStrategy.State.RUNNING

      // when allTranscodesComplete is true and there is at least one transcoded segment,
      // we should skip re-running the transcoding pipeline.
      if (allTranscodesComplete && !_succeededTranscoderSegments.isEmpty()) {
        compositeProgressListener.updateTranscodingPercent(1.0f)
        lifecycleListener.onTranscodeSuccess(
            _transcodeResults,
            mediaUploadParams,
            mediaComposition,
            true,
        )
        transferProgressListener =
            TransferProgressListener(
                uploadProtocol.getTransferredSegmentsCount(),
                _succeededTranscoderSegments.size,
                compositeProgressListener,
            )

        beginUploadPhase()
        return
      }

      // The factory receives the already succeeded segments and results, so it may return fewer
      // operations, or none, when part of the work was restored.
      val transcodeOperations = createTranscodeOperations()

      var segmentCount: Int = 0

      // The hints are summed before any operation is enqueued, so the progress total covers every
      // operation.
      transcodeOperations.forEach { segmentCount += it.mediaSegmentCountHint }

      // Callbacks on other threads wait for upload() to release the lock, because the callback
      // methods are synchronized on this same instance.
      transcodeOperations.forEach {
        val transcodeToken = transcoder.enqueueOperation(it)
        transcodeTokens.add(transcodeToken)
      }

      // without a segment count hint, fall back to the succeeded transcoder segments (at least one)
      if (segmentCount == 0) {
        // Example: with all hints 0 and 3 restored segments the total is 3. With no restored
        // segments it becomes 1, which keeps the total from being zero.
        segmentCount = max(_succeededTranscoderSegments.size, 1)
      }

      // No operations were left but restored results exist, so transcoding is reported as complete
      // right away.
      if (transcodeOperations.isEmpty() && !_transcodeResults.isEmpty()) {
        compositeProgressListener.updateTranscodingPercent(1.0f)
        lifecycleListener.onTranscodeSuccess(
            _transcodeResults,
            mediaUploadParams,
            mediaComposition,
            true,
        )
      }

      // The count of segments already transferred comes from the protocol and is nonzero after a
      // restore, so upload progress resumes from that point.
      transferProgressListener =
          TransferProgressListener(
              uploadProtocol.getTransferredSegmentsCount(),
              segmentCount,
              compositeProgressListener,
          )
    } catch (ex: MediaResizeException) {
      listener.onFailure(ex)
      return
    } catch (ex: RuntimeException) {
      listener.onFailure(ex)
      return
    }
  }

  @Throws(MediaResizeException::class)
  private fun createTranscodeOperations(): List<MediaResizeOperation> {
    val mediaSegmentedTranscodeLogger: MediaSegmentedTranscodeLogger =
        MediaSegmentedTranscodeLogger(
            loggingContext,
            eventLogger,
        )

    val segmentedTranscodeListenerImpl: SegmentedTranscodeListenerImpl =
        SegmentedTranscodeListenerImpl(
            mediaSegmentedTranscodeLogger,
        )

    val segmentedTranscodeAsyncListenerImpl: SegmentedTranscodeAsyncListenerImpl =
        SegmentedTranscodeAsyncListenerImpl(
            segmentedTranscodeListenerImpl,
            workerExecutor,
        )

    val transcodeOperationFactory: TranscodeOperationFactory? =
        when (assetType) {
          AssetType.VIDEO -> mediaUploadParams.videoTranscodeOperationFactory
          AssetType.IMAGE -> mediaUploadParams.photoTranscodeOperationFactory
          else -> throw NonRetryableMediaResizeException("Unsupported mimetype for transcoding")
        }

    return checkNotNull(transcodeOperationFactory).createTranscodeOperations(
        file,
        mediaMetadata,
        mediaUploadParams,
        transcodeParams,
        segmentedTranscodeAsyncListenerImpl,
        _succeededTranscoderSegments,
        _transcodeResults,
        uploadMode,
        mediaComposition,
        false,
        enableVideoSegmentationMode,
        targetSegmentDurationUs,
        minSegmentDurationUs,
        false,
    )
  }

  @Synchronized
  private fun onSegmentTranscodeStart(
      outputFile: File,
      segmentType: SegmentType,
      segmentId: Int,
      estimatedOutputFileSize: Long
  ) {
    if (state != SequentialSegmentedMediaUploadStrategy.State.RUNNING) {
      return
    }

    lifecycleListener.onSegmentTranscodeStart()

    val transcodeSegment: TranscoderSegment =
        TranscoderSegment(
            outputFile,
            -1,
            segmentType,
            "video/mp4",
            -1,
            segmentId,
            estimatedOutputFileSize,
        )

    fileToSegmentMap.put(outputFile, transcodeSegment)
  }

  @Synchronized
  private fun onSegmentTranscodeProgress(segmentType: SegmentType, progress: Float) {
    lifecycleListener.onSegmentTranscodeProgress(progress)

    compositeProgressListener.updateTranscodingPercent(
        segmentType,
        progress,
    )
  }

  @Synchronized
  private fun onSegmentTranscodeSuccess(
      videoResizeResult: VideoResizeResult,
      mediaSegmentedTranscodeLogger: MediaSegmentedTranscodeLogger
  ) {
    if (state != SequentialSegmentedMediaUploadStrategy.State.RUNNING) {
      return
    }

    _transcodeResults.add(videoResizeResult)
    lifecycleListener.onSegmentTranscodeSuccess(videoResizeResult)

    val transcodeSegment: TranscoderSegment =
        fileToSegmentMap[videoResizeResult.outputFile] ?: error("Required value was null.")

    // The real size on disk later drives the upload offsets and the size check made during
    // restore.
    transcodeSegment.fileSize = videoResizeResult.outputFile.length()

    _succeededTranscoderSegments.add(transcodeSegment)

    logDebugEvent(mediaSegmentedTranscodeLogger, transcodeSegment, videoResizeResult)

    if (videoResizeResult.isLastSegment) {
      onTranscodeSuccess()
    }
  }

  @Synchronized
  private fun onTranscodeSuccess() {
    transcodeSuccessCount++

    val mediaTranscodeLogger: MediaTranscodeLogger = this.mediaTranscodeLogger ?: error("Required value was null.")

    if (isTranscodeCompleted) {
      allTranscodesComplete = true
      var hasVideo: Boolean = false

      _transcodeResults.forEach { result ->
        if (assetType == AssetType.IMAGE) {
          mediaTranscodeLogger.setTargetSize(
              result.targetWidth,
              result.targetHeight,
          )
        }

        // A MIXED track counts as video except for images. For example, an image with a MIXED
        // track sets no color space and is validated only when image validation is enabled in the
        // experiment.
        if (result.trackType == TrackType.VIDEO ||
            (result.trackType == TrackType.MIXED && assetType != AssetType.IMAGE)) {

          hasVideo = true
          mediaTranscodeLogger.setParameter(
              "target_color_space",
              VideoUploadLoggingUtil.getColorStandardName(result.targetColorSpace),
          )
        }
      }

      mediaTranscodeLogger.logFinish()
      lifecycleListener.onTranscodeSuccess(
          _transcodeResults,
          mediaUploadParams,
          mediaComposition,
          true,
      )

      try {
        if (hasVideo || mediaUploadParams.mediaAccuracyExperiment.enableMediaAccuracyValidationForImages) {
          MediaAccuracyValidator.maybeValidateSpecAndRaise(waterfallId, mediaAccuracyParams)
          MediaAccuracyValidator.maybeValidateAssetAndRaise(
              waterfallId,
              mediaAccuracyParams,
              _transcodeResults,
          )
        }
        beginUploadPhase()
      } catch (e: MediaAccuracyValidationResult.MediaAccuracyValidationException) {
        handleException(e)
      } catch (e: IllegalStateException) {
        handleException(e)
      }
    }
  }

  @Synchronized
  private fun onTranscodeFailure(ex: MediaResizeException) {
    if (state != SequentialSegmentedMediaUploadStrategy.State.RUNNING) {
      return
    }

    state = SequentialSegmentedMediaUploadStrategy.State.FAILED

    (mediaTranscodeLogger ?: error("Required value was null.")).logFail(ex)
    lifecycleListener.onSegmentTranscodeFail(ex)
    lifecycleListener.onTranscodeFail(ex)

    handleException(ex)
  }

  @Synchronized
  private fun onTranscodeCanceled() {
    if (state != SequentialSegmentedMediaUploadStrategy.State.RUNNING) {
      return
    }

    state = SequentialSegmentedMediaUploadStrategy.State.CANCELED

    mediaTranscodeLogger?.let {
      it.logCancel()
    }

    lifecycleListener.onSegmentTranscodeCancel()
    lifecycleListener.onTranscodeCancel()
  }

  /**
   * The state is saved before the transfer so that a crash during upload can resume without
   * transcoding again. Offsets are running sums of the sorted file sizes: sizes 100, 250 and 50
   * get offsets 0, 100 and 350. Results arrive later through onTransferFailure,
   * onSegmentTransferProgress and onUploadProtocolSuccess.
   */
  private fun beginUploadPhase() {
    saveState()

    val sortedSegments: List<TranscoderSegment> =
        _succeededTranscoderSegments.sortedWith(TranscoderSegmentComparator)

    var counter: Long = 0L

    sortedSegments.forEach { segment ->
      segment.segmentStartOffset = counter
      counter += segment.fileSize
    }

    uploadProtocol.start()

    sortedSegments.forEach { segment -> uploadProtocol.uploadSegment(segment.toUploadProtocolSegment()) }

    uploadProtocol.end()
  }

  @Synchronized
  override fun onTransferFailure(ex: Exception) {
    if (state != SequentialSegmentedMediaUploadStrategy.State.RUNNING) {
      return
    }

    state = SequentialSegmentedMediaUploadStrategy.State.FAILED

    handleException(ex, true)
  }

  @Synchronized
  override fun onUploadProtocolSuccess(uploadProtocolResponses: UploadProtocolResponses) {
    val result: VideoUploaderResult =
        VideoUploaderResult(
            uploadProtocolResponses,
            uploadMode,
            _transcodeResults,
        )

    listener.onSuccess(result)
  }

  override fun onTransferStatisticUpdate(transferStatistic: TransferStatistic) {
    listener.onUploadSpeedUpdate((transferStatistic.avg()))
  }

  @Synchronized
  override fun onSegmentTransferProgress(progress: Float, segment: Segment) {
    transferProgressListener?.let {
      it.updateUploadProgress(progress, segment)
    } ?: error("Required value was null.")
  }

  @Synchronized
  override fun cancel() {
    if (state != SequentialSegmentedMediaUploadStrategy.State.RUNNING) {
      return
    }

    // The state changes before the tokens are cancelled, and the transcode cancel events are sent
    // here while transcoding is still running. The transcoder's own cancel callback then finds the
    // state is not RUNNING, so onTranscodeCanceled returns early and the lifecycle cancel events
    // are not sent a second time.
    if (!allTranscodesComplete) {
      onTranscodeCanceled()
    } else {
      // After transcoding, only the state changes, and cancelAllWorkItems then cancels the upload
      // protocol.
      state = SequentialSegmentedMediaUploadStrategy.State.CANCELED
    }

    cancelAllWorkItems("SequentialSegmentedMediaUploadStrategy canceled by user")
    listener.onCancelled(CancellationException("SequentialSegmentedMediaUploadStrategy canceled by user"))
  }

  /**
   * Transfer failures keep the saved state while retries remain. With maxNetworkRetryCount 2, the
   * first and second failures save it, and the third clears it because 3 > 2. Every other failure
   * clears it.
   */
  private fun handleException(e: Exception, isTransferFailure: Boolean) {
    if (isTransferFailure) {
      transferFailureCount++

      if (hasReusableState()) {
        saveState()
      } else {
        clearPersistedState()
      }
    } else {
      clearPersistedState()
    }

    val message = e.message
    // Tokens get an empty message when the exception has none.
    cancelAllWorkItems(message ?: "")
    listener.onFailure(e)
  }

  private fun handleException(e: Exception) {
    handleException(e, false)
  }

  /**
   * Only one phase is active at a time, so it cancels either the protocol or the tokens, never
   * both.
   */
  private fun cancelAllWorkItems(message: String) {
    if (allTranscodesComplete) {
      uploadProtocol.cancel()
    } else {
      for (token in transcodeTokens) {
        token.cancel(message)
      }
    }
  }

  /**
   * Reusable only once transcoding is complete, so a partial transcode is never saved.
   */
  override fun hasReusableState(): Boolean =
      allTranscodesComplete && transferFailureCount <= maxNetworkRetryCount

  @Synchronized
  override fun saveState() {
    if (persistentStore != null) {
      if (!hasReusableState()) {
        clearPersistedState()
        return
      }

      try {
        val json: JSONObject = toJSON()
        json.put(UPLOAD_PROTOCOL, uploadProtocol.toJSON())

        persistentStore.updateStrategyData(calculateHashForParams(), json)
      } catch (e: JSONException) {
        LogViewReporterUtil.reportException(
            mediaUploadParams.logViewReporter,
            LOG_VIEW_CRASH_RECOVERY,
            "Cannot save state in SequentialSegmentedMediaUploadStrategy",
            e,
        )
      } catch (e: PersistentStoreException) {
        LogViewReporterUtil.reportException(
            mediaUploadParams.logViewReporter,
            LOG_VIEW_CRASH_RECOVERY,
            "Cannot save state in SequentialSegmentedMediaUploadStrategy",
            e,
        )
      }
    }
  }

  /**
   * Builds the store key as Arrays.toString of the strategy name, trim start and end, mute flag
   * and the transcode params hash. Because init uses this key whenever a store is present,
   * transcodeParams must be non-null in that case, or init fails with IllegalStateException.
   */
  override fun calculateHashForParams(): String {
    val transcodeParams: MediaTranscodeParams = this.transcodeParams ?: error("Required value was null.")

    return Arrays.toString(
        arrayOf(
            "SequentialSegmentedMediaUploadStrategy",
            mediaUploadParams.trimStartMs,
            mediaUploadParams.trimEndMs,
            mediaUploadParams.isMuteAudio,
            transcodeParams.calculateHashForParams(),
        ),
    )
  }

  /**
   * Clears the in-memory lists and the completion flag, and leaves the persisted record untouched.
   */
  private fun clearStrategyState() {
    _transcodeResults.clear()
    _succeededTranscoderSegments.clear()
    allTranscodesComplete = false
  }

  /**
   * JSON that cannot be restored is reported to the log view and not thrown.
   */
  private fun clearPersistedState() {
    persistentStore?.let {
      try {
        it.removeStrategyData(calculateHashForParams())
      } catch (e: PersistentStoreException) {
        LogViewReporterUtil.reportException(
            mediaUploadParams.logViewReporter,
            LOG_VIEW_CRASH_RECOVERY,
            "Cannot clear persisted state in SequentialSegmentedMediaUploadStrategy",
            e,
        )
      }
    }
  }

  /**
   * False means that some state may already have been loaded or is invalid, and the caller must
   * reset it. The catch blocks fall through to false.
   */
  private fun tryRestoreState(uploadProtocol: UploadProtocol): Boolean {
    if (persistentStore == null) {
      return true
    }

    try {
      val recoveryData = persistentStore.getStrategyData(calculateHashForParams())

      if (recoveryData == null) {
        return true
      }

      val protocolData = recoveryData.getJSONObject(UPLOAD_PROTOCOL)

      uploadProtocol.fromJSON(protocolData)
      this.fromJSON(recoveryData)

      // Each restored segment's file must report that it exists and must have exactly its saved
      // length. Otherwise the restore is rejected.
      _succeededTranscoderSegments.forEach {
        if (!it.isExist() || it.file.length() != it.fileSize) {
          crashRecoveryStatus =
              VideoUploadLoggingUtil.CrashRecoveryStatus.RECOVERY_FAILED

          return false
        }
      }

      crashRecoveryStatus =
          VideoUploadLoggingUtil.CrashRecoveryStatus.RECOVERY_SUCCESS

      // This lets upload() take the skip-transcode path, which it only does when at least one
      // segment was restored.
      allTranscodesComplete = true

      return true
    } catch (e: JSONException) {
      crashRecoveryStatus =
          VideoUploadLoggingUtil.CrashRecoveryStatus.RECOVERY_FAILED

      LogViewReporterUtil.reportException(
          mediaUploadParams.logViewReporter,
          LOG_VIEW_CRASH_RECOVERY,
          "Cannot restore state in SequentialSegmentedMediaUploadStrategy",
          e,
      )
    } catch (e: PersistentStoreException) {
      crashRecoveryStatus =
          VideoUploadLoggingUtil.CrashRecoveryStatus.RECOVERY_FAILED

      LogViewReporterUtil.reportException(
          mediaUploadParams.logViewReporter,
          LOG_VIEW_CRASH_RECOVERY,
          "Cannot restore state in SequentialSegmentedMediaUploadStrategy",
          e,
      )
    }

    return false
  }

  @VisibleForTesting
  @Throws(JSONException::class)
  fun toJSON(): JSONObject =
      JSONObject().apply {
        put(
            TRANSCODE_RESULTS,
            convertToJsonArray(_transcodeResults),
        )
        put(
            SUCCEEDED_TRANSCODER_SEGMENTS,
            convertToJsonArray(_succeededTranscoderSegments),
        )
        put(TRANSFER_FAILURE_COUNT, transferFailureCount)
      }

  @VisibleForTesting
  @Throws(JSONException::class)
  fun fromJSON(recoveryData: JSONObject) {
    val succeededTranscodeResultsJsonArray = recoveryData.getJSONArray(TRANSCODE_RESULTS)

    for (i in 0 until succeededTranscodeResultsJsonArray.length()) {
      _transcodeResults.add(
          VideoResizeResult(succeededTranscodeResultsJsonArray.getJSONObject(i)),
      )
    }

    val succeededTranscoderSegmentsArray = recoveryData.getJSONArray(SUCCEEDED_TRANSCODER_SEGMENTS)

    for (i in 0 until succeededTranscoderSegmentsArray.length()) {
      _succeededTranscoderSegments.add(
          TranscoderSegment(succeededTranscoderSegmentsArray.getJSONObject(i)),
      )
    }

    transferFailureCount = recoveryData.optInt(TRANSFER_FAILURE_COUNT, 0)
  }

  @Throws(JSONException::class)
  private fun <T> convertToJsonArray(list: List<T>): JSONArray =
      JSONArray().apply {
        list.forEach {
          when (it) {
            is TranscoderSegment -> {
              put(it.toJSON())
            }

            is VideoResizeResult -> {
              put(it.toJSON())
            }

            else -> {
              // If the type is not recognized, do nothing
            }
          }
        }
      }

  /**
   * Forwards transcoder events into the synchronized outer methods and logs each segment. onStart
   * and onSuccess do nothing, because completion is detected through isLastSegment.
   */
  private inner class SegmentedTranscodeListenerImpl(
      private val segmentedTranscodeLogger: MediaSegmentedTranscodeLogger
  ) : SegmentedTranscodeListener {

    override fun onStart() {
    }

    override fun onSegmentStart(
        outputFile: File,
        segmentType: SegmentType,
        segmentId: Int,
        estimatedOutputFileSize: Long
    ) {
      segmentedTranscodeLogger.logStart(
          segmentType.name,
          segmentId,
          generateDebugData(),
      )

      onSegmentTranscodeStart(
          outputFile,
          segmentType,
          segmentId,
          estimatedOutputFileSize,
      )
    }

    override fun onSegmentProgress(segmentType: SegmentType, progress: Float) {
      onSegmentTranscodeProgress(segmentType, progress)
    }

    override fun onSegmentSuccess(
        segmentType: SegmentType,
        segmentId: Int,
        result: VideoResizeResult
    ) {
      segmentedTranscodeLogger.logFinish(
          segmentType.name,
          segmentId,
          result,
          generateDebugData(),
      )

      onSegmentTranscodeSuccess(result, segmentedTranscodeLogger)
    }

    override fun onSuccess() {
    }

    override fun onCancelled(mediaResizeStatus: MediaResizeStatus) {
      segmentedTranscodeLogger.logCancel(mediaResizeStatus)

      onTranscodeCanceled()
    }

    override fun onException(e: MediaResizeException, mediaResizeStatus: MediaResizeStatus) {
      segmentedTranscodeLogger.logFail(e, mediaResizeStatus)

      onTranscodeFailure(e)
    }
  }

  /**
   * Logged only when debug logs are enabled in the experiment.
   */
  private fun logDebugEvent(
      mediaSegmentedTranscodeLogger: MediaSegmentedTranscodeLogger,
      transcodeSegment: TranscoderSegment,
      videoResizeResult: VideoResizeResult
  ) {
    if (mediaUploadParams.videoUploadExperiment.enableDebugLogs()) {
      mediaSegmentedTranscodeLogger.logDebugEvent(
          transcodeSegment.segmentType.name,
          transcodeSegment.segmentId,
          videoResizeResult,
          generateDebugData(),
      )
    }
  }

  /**
   * Combines the persisted JSON with runtime counters and state for debug logs. It returns null
   * when debug logs are disabled or serialization fails.
   */
  private fun generateDebugData(): JSONObject? {
    if (mediaUploadParams.videoUploadExperiment.enableDebugLogs()) {
      try {
        return toJSON().apply {
          // Add any debug data that's specific to this strategy
          put("transcodeSuccessCount", transcodeSuccessCount)
          put("transcodeTokens", transcodeTokens.size)
          put("state", state.name)
          put("allTranscodesComplete", allTranscodesComplete)
          put("fileToSegmentMap", fileToSegmentMap)
        }
      } catch (e: JSONException) {
        return null
      }
    }
    return null
  }
}
