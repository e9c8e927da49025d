/*
 * Keeps factories for detectors, composition generators and media processors in maps keyed by ID,
 * and on each request asks the matching factory for a worker. It runs that worker on an internal
 * executor, or inline for processors whose factory opts out of background work. It logs start,
 * finish, cancel or failure with elapsed milliseconds, then reports through the caller's callback.
 * Factories must be registered before the matching run call, because a missing one makes
 * checkNotNull throw IllegalStateException on the calling thread. Only detection returns a handle,
 * and it stays in a concurrent map while the job runs so cancelDetection can reach the live
 * detector.
 */
package com.facebook.cvat.ctsmartcreation.sdk

import android.annotation.SuppressLint
import com.facebook.debug.log.BLog
import com.facebook.videolite.base.thread.DefaultExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

private const val TAG = "CTSmartCreationSDK"
/**
 * Prefix for the message of any exception that is wrapped because it was not already one of the
 * SDK's own exception types; see generateCustomErrorMsg.
 */
private const val RUNTIME_ERROR_STR = "Runtime Error"

/**
 * Entry point for media event detection, media composition generation and media processing.
 * Encapsulates logic for choosing the correct media event detector for the incoming media type
 */
class CTSmartCreationSDK(private val config: SDKConfig = SDKConfig()) {

  /**
   * Plain HashMap keyed by detectorID, so registering a second factory with the same ID
   * replaces the earlier one.
   */
  private val detectorFactories = HashMap<DetectorIDType, CTMediaEventDetectorFactory>()
  /**
   * Only one generator factory is held, so setting it again replaces the previous one;
   * generateMediaComposition throws while this is still null.
   */
  private var mediaCompositionGeneratorFactory: CTMediaCompositionGeneratorFactory? = null
  /**
   * Values are star-projected, so the processor's result type is recovered only by the unchecked
   * cast in runMediaProcessor.
   */
  private val mediaProcessorFactories = HashMap<MediaProcessorIDType, CTMediaProcessorFactory<*>>()

  // For the canceling the detection cases, we need to check/query later the detector object by the
  // same handle, so we need to save the handle as a key, that's why we need a ConcurrentHashMap
  private val runningDetectors = ConcurrentHashMap<DetectorHandle, CTMediaEventDetector>()

  // This is an internal executorService that is only used for internal thread management
  private val executorService: ExecutorService =
      DefaultExecutorServiceFactory()
          .createExecutorService(ExecutorType.SMART_CREATION_SDK, config.numBgThreads)

  private val logger: CTSmartCreationLogger =
      CTSmartCreationLogger(config.sessionID, config.integrationPoint.name, config.eventLogger)

  fun addMediaEventDetectorFactory(detectorFactory: CTMediaEventDetectorFactory) {
    detectorFactories[detectorFactory.detectorID] = detectorFactory
  }

  fun setMediaCompositionGeneratorFactory(
      generatorFactory: CTMediaCompositionGeneratorFactory
  ) {
    mediaCompositionGeneratorFactory = generatorFactory
  }

  fun <T : Any> addMediaProcessorFactory(
      mediaProcessorFactory: CTMediaProcessorFactory<T>
  ) {
    mediaProcessorFactories[mediaProcessorFactory.mediaProcessorID] = mediaProcessorFactory
  }

  /**
   * Run media event detection. Inside, we initiate a new media event detector by the same
   * detectorId. The result of the detection is delivered by the callback.
   */
  @SuppressLint("CatchGeneralException")
  fun detectMediaEvents(
      detectorID: DetectorIDType,
      detectionParams: CTMediaEventDetector.DetectionParams,
      callback: DetectorCallback,
  ): DetectorHandle {
    // Taken before the job is queued, so processing_time also includes any wait for a free
    // executor thread.
    val detectionStartTime = System.nanoTime()
    val detector =
        checkNotNull(detectorFactories[detectorID]).createMediaEventDetector()
    // DetectorHandleImpl does not override equals, so two runs with the same ID and params still
    // get distinct map keys.
    val handle =
        DetectorHandleImpl(detectorType = detectorID, detectorParams = detectionParams)
    // Stored before the job is submitted, so cancelDetection can reach the detector as soon as
    // this method returns, even before the job starts.
    runningDetectors[handle] = detector

    val logParams = hashMapOf<String, String?>("type_name" to detectorID.toString())

    executorService.execute {
      try {
        // Serialized inside the try block, so a toJSON failure reaches onDetectFailed instead of
        // being thrown to the caller.
        logParams["extra_info"] = detectionParams.toJSON()
        logger.logDetectionStarted(logParams)
        val mediaEvents = detector.detectMediaEvents(detectionParams, callback)
        // Merged after detection so the entries reflect the detector's final state; matching keys
        // overwrite those set above.
        logParams += detector.loggingParams
        val errorString = detector.getErrorCode()
        logParams["processing_time"] = getTimeDeltaForLogger(detectionStartTime)
        // error_code is logged whenever the detector reports one, even though this run still
        // counts as a success.
        errorString?.let { logParams["error_code"] = errorString }
        logger.logDetectionFinished(logParams)
        // Removed before the callback, so cancelDetection called from inside onDetectSuccess finds
        // nothing and does nothing.
        runningDetectors.remove(handle)
        callback.onDetectSuccess(detectorID, detectionParams, mediaEvents)
      } catch (throwable: Throwable) {
        // SDK exceptions pass through unchanged; anything else, including an Error, is wrapped
        // with a message such as "Runtime Error: boom" and kept as the cause.
        val exception = throwable as? CTMediaEventDetectorException ?:
          CTMediaEventDetectorException(generateCustomErrorMsg(throwable), throwable)
        // Merged here too, because the failure may happen before the success path merged them.
        logParams += detector.loggingParams
        logParams["processing_time"] = getTimeDeltaForLogger(detectionStartTime)
        // A null message becomes an empty string, so the key is still present.
        logParams["error_code"] = exception.message ?: ""
        logParams["error_trace"] = CTSmartCreationLogger.getStackTraceString(exception)
        // Cancellation arrives as an exception; it is logged as canceled rather than failed, but
        // the caller still receives onDetectFailed.
        if (exception.userCanceledDetection()) {
          logger.logDetectionCanceled(logParams)
        } else {
          logger.logDetectionFailed(logParams)
        }

        runningDetectors.remove(handle)
        callback.onDetectFailed(detectorID, detectionParams, exception)
      }
    }
    // Returned at once while detection continues on the executor.
    return handle
  }

  /**
   * Shuts down the internal executor service.
   */
  @SuppressLint("BadMethodUse-java.util.concurrent.ExecutorService.shutdown")
  fun release() {
    // Under the ExecutorService contract, already queued jobs still finish but new submissions are
    // not accepted.
    executorService.shutdown()
  }

  /**
   * This function allows the client to halt the detection process.
   * @param key the handler you got from detectMediaEvents
   */
  fun cancelDetection(key: DetectorHandle) {
    // Does nothing if the handle is unknown or its run has already ended and been removed.
    runningDetectors[key]?.cancelDetection()
  }

  /**
   * Callback interface for media composition generation failure and success
   */
  interface MediaCompositionGeneratorCallback : GeneratorProgressCallback {
    fun onGenerationFailed(
        generationParams: CTMediaCompositionGenerator.GenerationParams,
        error: CTMediaCompositionGeneratorException
    )

    fun onGenerationSuccess(
        generationParams: CTMediaCompositionGenerator.GenerationParams,
        mediaComposition: MediaComposition?,
        renderContext: CTMediaCompositionGenerator.RenderContext?
    )

    /**
     * Default no-op, so implementers only have to handle success and failure.
     */
    override fun onProgressUpdated(
        mcGenerationParams: CTMediaCompositionGenerator.GenerationParams,
        progress: Float,
    ) {}
  }

  interface MediaProcessorCallback<T> {
    fun onMediaProcessingFailed(
        mediaProcessorID: MediaProcessorIDType,
        mediaProcessingParams: CTMediaProcessor.MediaProcessingParams,
        error: CTMediaProcessorException
    )

    fun onMediaProcessingSuccess(
        mediaProcessorID: MediaProcessorIDType,
        mediaProcessingParams: CTMediaProcessor.MediaProcessingParams,
        result: T,
    )
  }

  /*
   * Run media composition generation with the given media composition generator.
   * Note: media generation is always run on the CTSmartCreationSDK executor.
   */
  @Deprecated(
      "generateMediaComposition functionality is covered by the generic runMediaProcessor()," +
          " please use that instead.")
  @SuppressLint("CatchGeneralException")
  fun generateMediaComposition(
      mcGenerationParams: CTMediaCompositionGenerator.GenerationParams,
      callback: MediaCompositionGeneratorCallback,
  ) {
    // Throws on the caller's thread if no generator factory has been set.
    val generator = checkNotNull(mediaCompositionGeneratorFactory).createMediaCompositionGenerator()
    BLog.d(TAG, "generateMediaComposition start ${generator::class}")
    val generationStartTimeNs = System.nanoTime()
    val logParams = hashMapOf<String, String?>("type_name" to generator.generatorID.name)
    // Unlike detection, this is serialized on the caller's thread, so a toJSON failure throws from
    // this method rather than reaching onGenerationFailed.
    logParams["extra_info"] = mcGenerationParams.toJSON()

    executorService.execute {
      try {
        logger.logGenerationStarted(logParams)
        // The result is destructured into composition and render context, and both are nullable in
        // the success callback.
        val (mediaComposition, renderContext) =
            generator.generateMediaComposition(mcGenerationParams)
        logParams["processing_time"] = getTimeDeltaForLogger(generationStartTimeNs)
        logParams += generator.loggingParams
        logger.logGenerationFinished(logParams)
        callback.onGenerationSuccess(mcGenerationParams, mediaComposition, renderContext)
      } catch (throwable: Throwable) {
        val exception = throwable as? CTMediaCompositionGeneratorException ?:
          CTMediaCompositionGeneratorException(generateCustomErrorMsg(throwable), throwable)
        // Unlike the detection path, the generator's own logging params are not merged on failure.
        logParams["processing_time"] = getTimeDeltaForLogger(generationStartTimeNs)
        logParams["error_code"] = exception.message ?: ""
        logParams["error_trace"] = CTSmartCreationLogger.getStackTraceString(exception)
        logger.logGenerationFailed(logParams)
        callback.onGenerationFailed(mcGenerationParams, exception)
      }
    }
  }

  /**
   * Runs on the executor or synchronously on the caller's thread, as the factory chooses; when run
   * inline, the callback fires before this method returns.
   */
  @SuppressLint("CatchGeneralException")
  fun <T : Any?> runMediaProcessor(
      mediaProcessorID: MediaProcessorIDType,
      processingParams: CTMediaProcessor.MediaProcessingParams,
      callback: MediaProcessorCallback<T>,
  ) {
    val factory = checkNotNull(mediaProcessorFactories[mediaProcessorID])
    // The caller must choose a T that matches the factory registered for this ID; the cast is
    // unchecked, so a mismatch is not caught here.
    val processor : CTMediaProcessor<T> = factory.createMediaProcessor() as CTMediaProcessor<T>
    BLog.d(TAG, "runMediaProcessor start ${mediaProcessorID.name}")
    val processingStartTime = System.nanoTime()
    val logParams = hashMapOf<String, String?>("type_name" to mediaProcessorID.name)
    logParams["extra_info"] = processingParams.toJSON()

    val mediaProcessRunnable = Runnable {
      try {
        // Processors are logged through the generation start, finish and failure events.
        logger.logGenerationStarted(logParams)
        val result = processor.processMedia(processingParams)
        logParams["processing_time"] = getTimeDeltaForLogger(processingStartTime)
        logParams += processor.loggingParams
        logger.logGenerationFinished(logParams)

        callback.onMediaProcessingSuccess(mediaProcessorID, processingParams, result)
      } catch (throwable: Throwable) {
        val exception = throwable as? CTMediaProcessorException ?:
          CTMediaProcessorException(generateCustomErrorMsg(throwable), throwable)
        logParams["processing_time"] = getTimeDeltaForLogger(processingStartTime)
        logParams["error_code"] = exception.message ?: ""
        logParams["error_trace"] = CTSmartCreationLogger.getStackTraceString(exception)
        logger.logGenerationFailed(logParams)
        callback.onMediaProcessingFailed(mediaProcessorID, processingParams, exception)
      }
    }
    // An inline run blocks the caller, and its exceptions still go to onMediaProcessingFailed
    // rather than being thrown.
    if (factory.shouldProcessInBgThread()) {
      executorService.execute(mediaProcessRunnable)
    } else {
      mediaProcessRunnable.run()
    }
  }

  /**
   * A message "boom" gives "Runtime Error: boom"; a null message gives "Runtime Error: " with
   * nothing after the colon.
   */
  fun generateCustomErrorMsg(throwable: Throwable): String {
    return "$RUNTIME_ERROR_STR: ${throwable.message ?: ""}"
  }

  /**
   * Elapsed time since a System.nanoTime start, truncated to whole milliseconds; for example,
   * 2,999,999 ns gives "2".
   */
  private fun getTimeDeltaForLogger(processTimeNs: Long): String {
    val timeDelta = (System.nanoTime() - processTimeNs)
    val timeDeltaMs = TimeUnit.NANOSECONDS.toMillis(timeDelta)
    // toInt wraps only for durations above Int.MAX_VALUE milliseconds, roughly 24.8 days.
    return timeDeltaMs.toInt().toString()
  }

  /**
   * Callback interface for media event detection failure and success
   */
  interface DetectorCallback : DetectorProgressCallback {
    fun onDetectFailed(
        detectorID: DetectorIDType,
        detectionParams: CTMediaEventDetector.DetectionParams,
        error: CTMediaEventDetectorException
    )

    fun onDetectSuccess(
        detectorID: DetectorIDType,
        detectionParams: CTMediaEventDetector.DetectionParams,
        mediaEvents: CTMediaEvents
    )

    /**
     * Default no-op, so only success and failure must be implemented.
     */
    override fun onProgressUpdated(
        detectorIDType: DetectorIDType,
        detectionParams: CTMediaEventDetector.DetectionParams,
        progress: Float
    ) {}
  }

  /**
   * Opaque to callers, whose only use for it is passing it back to cancelDetection.
   */
  interface DetectorHandle
}
