/*
 * Tests a SequentialSegmentedMediaUploadStrategy against a local MockWebServer, whose URL is
 * placed in the UploadProtocol endpoint system property. They check the start, segment and end
 * requests, cancellation, resuming from a record in a PersistentStore, and a media accuracy gate
 * that runs before any transfer. Every strategy comes from newStrategy and shares one store file
 * in the TemporaryFolder, so a record saved by one run is visible to the next run in the same
 * test. Each test waits on a Listener latch, and responses must be queued with respond before
 * upload because MockWebServer answers requests in queue order.
 */
package com.facebook.videolite.uploader

import android.app.Application
import com.facebook.fbuploader.EventLogger
import com.facebook.fbuploader.HttpRequestExecutor
import com.facebook.fbuploader.UploadFailureException
import com.facebook.videolite.experiment.VideoUploadExperiment
import com.facebook.videolite.fb.VideoResizeOperationFactory
import com.facebook.videolite.networking.okhttp.OkHttpRequestExecutor
import com.facebook.videolite.transcoder.MediaAccuracyParams
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.Transcoder
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaTrackComposition
import com.facebook.videolite.transcoder.base.composition.MediaTrackSegment
import com.facebook.videolite.transcoder.base.mediavalidation.MediaAccuracyValidationResult
import com.facebook.videolite.transcoder.base.mediavalidation.errors.AssetDurationMismatchMediaAccuracyValidationError
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.VideoTranscoderFactory
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SequentialSegmentedMediaUploadStrategyTest {
  @get:Rule val folder = TemporaryFolder()
  private val server = MockWebServer()
  /**
   * Incremented each time the transcode operation asks the TempFileProvider for a file; the tests
   * read it as the number of transcodes run across every strategy in the test.
   */
  private val transcodeCount = AtomicInteger()
  /**
   * Ten nonzero bytes, 1 to 10, written as the clip, so the segment body can be compared with the
   * source byte for byte.
   */
  private val clipBytes = ByteArray(10) { (it + 1).toByte() }
  private lateinit var clip: File
  private lateinit var store: PersistentStore

  /**
   * Records every callback; done is counted down once by success, failure or cancellation, so
   * await returns after the first of the three. progress is a synchronized list because appends
   * can race with the test's reads.
   */
  private class Listener : VideoUploadListener<VideoUploaderResult, Exception> {
    val done = CountDownLatch(1)
    val progress: MutableList<Float> = Collections.synchronizedList(mutableListOf())
    var started = false
    var result: VideoUploaderResult? = null
    var failure: Exception? = null
    var cancellation: Exception? = null

    override fun onStart() {
      started = true
    }

    override fun onProgress(progress: Float) {
      this.progress.add(progress)
    }

    override fun onUploadSpeedUpdate(speed: Double) {}

    override fun onSuccess(result: VideoUploaderResult) {
      this.result = result
      done.countDown()
    }

    override fun onFailure(error: Exception) {
      failure = error
      done.countDown()
    }

    override fun onCancelled(error: Exception) {
      cancellation = error
      done.countDown()
    }

    /**
     * Fails the test if no final callback arrives within 10 seconds, and returns the listener so a
     * test can chain a read of result, failure or cancellation.
     */
    fun await(): Listener = apply { assertTrue(done.await(10, TimeUnit.SECONDS)) }
  }

  private val eventLogger =
      object : EventLogger {
        override fun logEvent(eventName: String, parameters: Map<String, String>) {}

        override fun now(): Long = System.currentTimeMillis()
      }

  @Before
  fun setUp() {
    server.start()
    // Upload paths are built under this URL, which is why the tests expect requests on
    // /upload/start, /upload/segment and /upload/end.
    System.setProperty(UploadProtocol.ENDPOINT_PROPERTY, server.url("/upload").toString())
    clip = File(folder.root, "clip.mp4").apply { writeBytes(clipBytes) }
    store = PersistentStore(File(folder.root, "records.json"))
  }

  @After
  fun tearDown() {
    // Points the endpoint at a fixed local address so the property never keeps the URL of a server
    // that has been shut down.
    System.setProperty(UploadProtocol.ENDPOINT_PROPERTY, "http://127.0.0.1:9/upload")
    server.shutdown()
  }

  private fun respond(vararg codes: Int) {
    // Queues one response per code, each with the same video_id body; the count must match the
    // requests the test expects, since extra requests find nothing queued.
    codes.forEach { server.enqueue(MockResponse().setResponseCode(it).setBody("{\"video_id\":\"42\"}")) }
  }

  /**
   * durationMs feeds both the metadata extractor and the strategy's own metadata, and retryCount
   * becomes the experiment's maxSequentialStrategyNetworkRetryCount. All strategies built with the
   * same arguments share the store and clip, which the resume tests rely on.
   */
  private fun newStrategy(
      listener: Listener,
      durationMs: Long = 1_000,
      retryCount: Int = 3,
      transcoder: Transcoder = Transcoder(Executors.newSingleThreadExecutor()),
      mediaAccuracyParams: MediaAccuracyParams = MediaAccuracyParams(),
      requestExecutor: HttpRequestExecutor = OkHttpRequestExecutor()
  ): SequentialSegmentedMediaUploadStrategy {
    val operationFactory =
        VideoResizeOperationFactory(
            RuntimeEnvironment.getApplication(),
            TempFileProvider { prefix, suffix ->
              transcodeCount.incrementAndGet()
              File.createTempFile(prefix, suffix, folder.root)
            },
            object : CodecMuxerFactory {
              // The muxer factory supports neither pass-through nor streaming mode.
              override fun canSupportPassThroughMode() = false

              override fun canSupportStreamingMode() = false
            },
            object : VideoTranscoderFactory {})
    val params =
        MediaUploadParams(
            videoTranscodeOperationFactory = operationFactory,
            videoMetadataExtractor = MediaMetadataExtractor { MediaMetadata(durationMs = durationMs) },
            videoUploadExperiment =
                object : VideoUploadExperiment() {
                  override fun maxSequentialStrategyNetworkRetryCount() = retryCount
                })
    return SequentialSegmentedMediaUploadStrategy(
        clip.path,
        MediaMetadata(720, 1280, durationMs),
        params,
        HashMap(),
        eventLogger,
        transcoder,
        listener,
        MediaTranscodeParams(720, 1280),
        UploadMode.NON_SEGMENTED_TRANSCODE,
        false,
        0,
        0,
        UploadProtocolFactory(requestExecutor, mapOf("Authorization" to "OAuth token")),
        store,
        Executors.newSingleThreadExecutor(),
        AssetType.VIDEO,
        null,
        "waterfall",
        mediaAccuracyParams)
  }

  @Test
  fun uploadsTheClipThroughStartSegmentAndEnd() {
    respond(200, 200, 200)
    val listener = Listener()

    newStrategy(listener).upload()

    listener.await()
    assertTrue(listener.started)
    // The server's body is read from the last transfer result, which belongs to the end request.
    val response = listener.result!!.uploadProtocolResponses.transferResults.values.last().response
    assertEquals("{\"video_id\":\"42\"}", response)
    assertEquals("/upload/start", server.takeRequest().path)
    val segment = server.takeRequest()
    assertEquals("/upload/segment", segment.path)
    // The single segment is expected to carry exactly the clip's ten bytes, with the auth header
    // passed to UploadProtocolFactory.
    assertArrayEquals(clipBytes, segment.body.readByteArray())
    assertEquals("OAuth token", segment.getHeader("Authorization"))
    assertEquals("/upload/end", server.takeRequest().path)
    // The final progress report must be exactly 1.0.
    assertEquals(1.0f, listener.progress.last())
  }

  @Test
  fun cancelWhileTranscodingCancelsTheOperationAndSendsNothing() {
    val executor = Executors.newSingleThreadExecutor()
    // A task parked on the gate holds the transcoder's only thread, so the transcode queued by
    // upload cannot start before cancel runs.
    val gate = CountDownLatch(1)
    executor.execute { gate.await() }
    val listener = Listener()
    val strategy = newStrategy(listener, transcoder = Transcoder(executor))

    strategy.upload()
    strategy.cancel()
    gate.countDown()
    // The executor has one thread and runs tasks in order, so waiting on this empty task ensures
    // the queued transcode work has run or been skipped first.
    executor.submit {}.get(10, TimeUnit.SECONDS)

    assertTrue(listener.await().cancellation is CancellationException)
    // No temp file was requested and no request was sent, so the cancel reached the operation
    // before any work.
    assertEquals(0, transcodeCount.get())
    assertEquals(0, server.requestCount)
  }

  @Test
  fun aCancelledRequestAnsweringLateLeavesTheRestartedUploadAlone() {
    val handlers = LinkedBlockingQueue<HttpRequestExecutor.HttpRequestResponseHandler>()
    // Never answers a request; it stores each response handler so the test decides when, and in
    // which order, replies arrive.
    val heldRequests =
        object : HttpRequestExecutor {
          override fun sendRequest(
              method: HttpRequestExecutor.Method,
              headers: Map<String, String>,
              uploadServerLocation: URI,
              optionalRequestBody: HttpRequestExecutor.RequestBody?,
              responseHandler: HttpRequestExecutor.HttpRequestResponseHandler
          ) = HttpRequestExecutor.HttpRequestHandle().also { handlers.add(responseHandler) }

          override fun cancelRequest(handle: HttpRequestExecutor.HttpRequestHandle) {}

          override fun getDomainName() = "example.com"
        }
    val listener = Listener()
    val strategy = newStrategy(listener, requestExecutor = heldRequests)
    strategy.upload()
    // This is the first run's start request, still unanswered when the upload is cancelled.
    val cancelledStart = handlers.poll(10, TimeUnit.SECONDS)!!
    strategy.cancel()

    strategy.upload()
    val start = handlers.poll(10, TimeUnit.SECONDS)!!
    // The cancelled run's start fails only after the restarted run has sent its own start; the
    // listener must not record that failure.
    cancelledStart.onFailure(UploadFailureException("Canceled", -1, false, IOException("Canceled")), false, 0, emptyMap())
    start.onCompletion("{}", 200, emptyMap())
    assertNull(listener.failure)
    // Answers the restarted run's two remaining requests, the segment and the end.
    repeat(2) { handlers.poll(10, TimeUnit.SECONDS)!!.onCompletion("{}", 200, emptyMap()) }

    assertNotNull(listener.result)
  }

  @Test
  fun savedRecordResumesWithTransferOnly() {
    // The first run gets start 200 and segment 500 and ends in failure after transcoding once.
    respond(200, 500)
    assertNotNull(Listener().also { newStrategy(it).upload() }.await().failure)
    respond(200, 200)

    val listener = Listener()
    newStrategy(listener).upload()

    assertNotNull(listener.await().result)
    assertEquals(1, transcodeCount.get())
    // The four requests are start and segment from the failed run, then only segment and end from
    // the resumed run, with no new start and no second transcode.
    assertEquals(listOf("/upload/start", "/upload/segment", "/upload/segment", "/upload/end"), (1..4).map { server.takeRequest().path })
  }

  @Test
  fun changedSegmentFileMakesTheUploadTranscodeAgain() {
    respond(200, 500)
    val firstListener = Listener()
    val failed = newStrategy(firstListener)
    failed.upload()
    assertNotNull(firstListener.await().failure)
    // Appending one byte changes the transcoded segment on disk, and the test expects the saved
    // record to be rejected for that reason.
    failed.succeededTranscoderSegments.single().file.appendBytes(byteArrayOf(0))
    respond(200, 200, 200)

    val listener = Listener()
    newStrategy(listener).upload()

    assertNotNull(listener.await().result)
    // The second run transcoded again and needed the full start, segment and end sequence, hence
    // three queued responses.
    assertEquals(2, transcodeCount.get())
  }

  @Test
  fun recordSurvivesTwoTransferFailuresAndIsClearedOnTheThird() {
    val records =
        (1..3).map {
          respond(500)
          val listener = Listener()
          val strategy = newStrategy(listener, retryCount = 2)
          strategy.upload()
          assertNotNull(listener.await().failure)
          // The key comes from calculateHashForParams, which the test expects to be equal for
          // strategies built with the same arguments.
          store.getStrategyData(strategy.calculateHashForParams())
        }

    assertNotNull(records[0])
    assertNotNull(records[1])
    assertNull(records[2])
    assertEquals(1, transcodeCount.get())
  }

  @Test
  fun accuracyGateFailsAnUploadLongerThanThePreviewByMoreThan300Ms() {
    val preview =
        MediaComposition(
            mapOf(
                TrackType.VIDEO to
                    hashMapOf(
                        0 to
                            MediaTrackComposition(
                                "video", listOf(MediaTrackSegment(clip, TimeRange(0, 10_000, TimeUnit.MILLISECONDS)))))))
    val accuracyParams =
        MediaAccuracyParams(
            enableMediaAccuracyValidation = true,
            mediaMetadataExtractor = MediaMetadataExtractor { MediaMetadata() },
            previewMediaComposition = preview,
            previewMediaMetadata = MediaMetadata(durationMs = 10_000),
            inputFile = clip)
    val tooLong = Listener()
    val strategy = newStrategy(tooLong, durationMs = 10_301, mediaAccuracyParams = accuracyParams)

    strategy.upload()

    assertTrue(tooLong.await().failure is MediaAccuracyValidationResult.MediaAccuracyValidationException)
    // The failed gate leaves no record in the store.
    assertNull(store.getStrategyData(strategy.calculateHashForParams()))
    // The gate fails before the start request is sent.
    assertEquals(0, server.requestCount)
    respond(200, 200, 200)
    val withinThreshold = Listener()
    newStrategy(withinThreshold, durationMs = 10_300, mediaAccuracyParams = accuracyParams).upload()
    assertNotNull(withinThreshold.await().result)
  }

  @Test
  fun accuracyGateMeasuresEachOpenEndedPreviewSegmentWithItsOwnClip() {
    // An end of -1 marks each segment as open-ended; the test expects each one to be measured with
    // its own entry in clipsMetadata, in list order.
    val openEnded = TimeRange(0, -1, TimeUnit.MILLISECONDS)
    val segments = listOf(MediaTrackSegment(clip, openEnded), MediaTrackSegment(File(folder.root, "b.mp4"), openEnded))
    val clipsMetadata = listOf(MediaMetadata(durationMs = 4_000), MediaMetadata(durationMs = 6_000))
    val accuracyParams =
        MediaAccuracyParams(
            enableMediaAccuracyValidation = true,
            mediaMetadataExtractor = MediaMetadataExtractor { MediaMetadata() },
            previewMediaComposition =
                MediaComposition(mapOf(TrackType.VIDEO to hashMapOf(0 to MediaTrackComposition("video", segments)))),
            previewMediaMetadata =
                MediaMetadata(typeToMediaMetadataMap = mapOf(TrackType.VIDEO to mapOf("video" to clipsMetadata))),
            inputFile = clip)
    respond(200, 200, 200)
    val listener = Listener()

    newStrategy(listener, durationMs = 10_000, mediaAccuracyParams = accuracyParams).upload()

    // The upload's 10 s match the clips' 4 s + 6 s.
    val failure = listener.await().failure as? MediaAccuracyValidationResult.MediaAccuracyValidationException
    // A null failure (success) or a failure that carries other errors both pass; only a duration
    // mismatch error fails the test.
    assertTrue(failure?.result?.errors.orEmpty().none { it is AssetDurationMismatchMediaAccuracyValidationError })
  }
}
