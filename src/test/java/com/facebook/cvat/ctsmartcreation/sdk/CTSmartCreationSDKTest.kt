/*
 * Drives the SDK with fake detectors, processors and generators while recording each event the SDK
 * logs. Each detection registers a factory whose detector runs a given block, starts detection
 * through the SDK, and blocks until a callback fires. The test then checks the callback and the
 * names and parameters of the logged events. Processing is checked to call back before
 * runMediaProcessor returns. Composition generation is checked to pass a null composition through
 * to the success callback.
 */
package com.facebook.cvat.ctsmartcreation.sdk

import android.app.Application
import com.facebook.fbuploader.EventLogger
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CTSmartCreationSDKTest {
  /**
   * Synchronized so events the SDK adds on any thread are seen intact when the test reads them
   * after the callback latch releases.
   */
  private val events: MutableList<Pair<String, Map<String, String>>> = Collections.synchronizedList(mutableListOf())
  private val recorder =
      object : EventLogger {
        override fun logEvent(eventName: String, parameters: Map<String, String>) {
          events.add(eventName to parameters)
        }

        // Returns a fixed zero, so timing values in the logged events do not vary between runs.
        override fun now(): Long = 0
      }
  /**
   * Each event this SDK logs is expected to carry session_id s1, as the first test checks.
   */
  private val sdk = CTSmartCreationSDK(SDKConfig(eventLogger = recorder, sessionID = "s1"))

  private val detectionParams =
      object : CTMediaEventDetector.DetectionParams {
        override fun toJSON() = "{}"
      }
  private val mediaEvents =
      object : CTMediaEvents {
        override fun toJSON() = "[]"
      }

  private class Callback : CTSmartCreationSDK.DetectorCallback {
    /**
     * A count of one, released by whichever of success or failure is called.
     */
    val done = CountDownLatch(1)
    var events: CTMediaEvents? = null
    var error: CTMediaEventDetectorException? = null

    override fun onDetectFailed(
        detectorID: DetectorIDType,
        detectionParams: CTMediaEventDetector.DetectionParams,
        error: CTMediaEventDetectorException
    ) {
      this.error = error
      done.countDown()
    }

    override fun onDetectSuccess(
        detectorID: DetectorIDType,
        detectionParams: CTMediaEventDetector.DetectionParams,
        mediaEvents: CTMediaEvents
    ) {
      events = mediaEvents
      done.countDown()
    }

    /**
     * Fails the test if neither callback arrives within 10 seconds, and returns this callback so
     * the caller can read events or error straight away.
     */
    fun await(): Callback = apply { assertTrue(done.await(10, TimeUnit.SECONDS)) }
  }

  /**
   * Registers a new VIDEO_HIGHLIGHTS factory on every call, so a second detect in the same test
   * runs its own block. It then starts detection and waits for the callback.
   */
  private fun detect(detect: () -> CTMediaEvents): Callback {
    sdk.addMediaEventDetectorFactory(
        object : CTMediaEventDetectorFactory {
          override val detectorID = DetectorIDType.VIDEO_HIGHLIGHTS

          override fun createMediaEventDetector() =
              object : CTMediaEventDetector {
                // A null value, which the first test expects to be absent from the finish event's
                // parameters.
                override val loggingParams: Map<String, String?> = mapOf("config" to null)

                override fun detectMediaEvents(
                    detectionParams: CTMediaEventDetector.DetectionParams,
                    progressCallback: DetectorProgressCallback
                ) = detect()

                override fun cancelDetection() {}
              }
        })
    val callback = Callback()
    sdk.detectMediaEvents(DetectorIDType.VIDEO_HIGHLIGHTS, detectionParams, callback)
    return callback.await()
  }

  @Test
  fun detectionCallsBackWithTheEventsAndLogsStartAndFinish() {
    val callback = detect { mediaEvents }

    assertSame(mediaEvents, callback.events)
    // Exactly two events in this order; a failure or cancel event would break the match.
    assertEquals(listOf("ct_detection_started", "ct_detection_finished"), events.map { it.first })
    events.forEach {
      assertEquals("VIDEO_HIGHLIGHTS", it.second["type_name"])
      assertEquals("s1", it.second["session_id"])
      // No integration point is set anywhere in this test, so every event reports NOT_SET.
      assertEquals("NOT_SET", it.second["integration_point"])
    }
    assertTrue("config" !in events.last().second)
  }

  @Test
  fun detectorErrorsAreWrappedAndCancellationsLoggedApart() {
    val failed = detect { throw RuntimeException("boom") }
    // A plain RuntimeException is wrapped into the SDK's exception, with Runtime Error: put in
    // front of its message, and ct_detection_failed is logged.
    assertEquals("Runtime Error: boom", failed.error?.message)
    assertEquals("ct_detection_failed", events.last().first)

    // The user-cancel exception is told apart from other failures: the error reports
    // userCanceledDetection, and the last event is ct_detection_canceled rather than failed.
    val canceled = detect { throw CTMediaEventDetectorUserCanceledException() }
    assertTrue(canceled.error!!.userCanceledDetection())
    assertEquals("ct_detection_canceled", events.last().first)
  }

  @Test
  fun processorThatOptsOutOfBackgroundWorkCallsBackBeforeReturning() {
    sdk.addMediaProcessorFactory(
        object : CTMediaProcessorFactory<String> {
          override val mediaProcessorID = MediaProcessorIDType.SMART_CROP

          override fun createMediaProcessor() =
              object : CTMediaProcessor<String> {
                override fun processMedia(params: CTMediaProcessor.MediaProcessingParams) = "cropped"
              }
        })
    // Read right after runMediaProcessor with no latch, so the success callback must have run
    // before that call returned.
    var processed: String? = null

    sdk.runMediaProcessor(
        MediaProcessorIDType.SMART_CROP,
        object : CTMediaProcessor.MediaProcessingParams {
          override fun toJSON() = "{}"
        },
        object : CTSmartCreationSDK.MediaProcessorCallback<String> {
          override fun onMediaProcessingFailed(
              mediaProcessorID: MediaProcessorIDType,
              mediaProcessingParams: CTMediaProcessor.MediaProcessingParams,
              error: CTMediaProcessorException
          ) {}

          override fun onMediaProcessingSuccess(
              mediaProcessorID: MediaProcessorIDType,
              mediaProcessingParams: CTMediaProcessor.MediaProcessingParams,
              result: String
          ) {
            processed = result
          }
        })

    assertEquals("cropped", processed)
  }

  @Test
  fun generationPassesANullCompositionThrough() {
    sdk.setMediaCompositionGeneratorFactory(
        object : CTMediaCompositionGeneratorFactory {
          override fun createMediaCompositionGenerator() =
              object : CTMediaCompositionGenerator {
                override val generatorID = GeneratorIDType.SMART_CROP
                override val loggingParams: Map<String, String> = emptyMap()

                override fun generateMediaComposition(
                    mcGenerationParams: CTMediaCompositionGenerator.GenerationParams
                ): Pair<MediaComposition?, CTMediaCompositionGenerator.RenderContext?> = null to null
              }
        })
    val done = CountDownLatch(1)
    // Starts non-null, so that assertNull below proves the callback replaced it with the null the
    // generator returned.
    var composition: MediaComposition? = MediaComposition(emptyMap())

    sdk.generateMediaComposition(
        object : CTMediaCompositionGenerator.GenerationParams {
          override fun toJSON() = "{}"
        },
        object : CTSmartCreationSDK.MediaCompositionGeneratorCallback {
          override fun onGenerationFailed(
              generationParams: CTMediaCompositionGenerator.GenerationParams,
              error: CTMediaCompositionGeneratorException
          ) {}

          override fun onGenerationSuccess(
              generationParams: CTMediaCompositionGenerator.GenerationParams,
              mediaComposition: MediaComposition?,
              renderContext: CTMediaCompositionGenerator.RenderContext?
          ) {
            composition = mediaComposition
            done.countDown()
          }
        })

    // Waits up to 10 seconds on the latch before reading the composition, so the test also passes
    // when the callback comes from another thread.
    assertTrue(done.await(10, TimeUnit.SECONDS))
    assertNull(composition)
  }
}
