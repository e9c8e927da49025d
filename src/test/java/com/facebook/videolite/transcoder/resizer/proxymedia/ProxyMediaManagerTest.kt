/*
 * Tests how ProxyMediaManager chooses which composition tracks get proxy transcodes, and how a
 * cancelled project suppresses them. The composition holds two video tracks that the metadata
 * extractor reports as the same 720x1280 size; only their color space differs, with the hdr file
 * reporting BT.2020 and the sdr file 0. Managers come from getInstance and are reset after each
 * test. A project id marked as cancelled is written to cancelled_projects.txt in the proxies
 * folder, so a later manager for that project skips transcoding.
 */
package com.facebook.videolite.transcoder.resizer.proxymedia

import android.media.MediaFormat
import com.facebook.videolite.base.thread.DefaultExecutorServiceFactory
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.ProxyMediaExperiment
import com.facebook.videolite.transcoder.audio.DefaultAudioProcessorFactory
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaTrackComposition
import com.facebook.videolite.transcoder.base.composition.MediaTrackSegment
import com.facebook.videolite.transcoder.demuxer.BaseMediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import com.facebook.videolite.transcoder.resizer.VideoTranscoderFactory
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProxyMediaManagerTest {
  /**
   * Each test instance gets a fresh temp directory. The sdr file holds 4096 counting bytes and the
   * hdr file 2048 zero bytes; the extractor tells them apart only by path.
   */
  private val folder = Files.createTempDirectory("proxy").toFile()
  private val sdr = File(folder, "sdr.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
  private val hdr = File(folder, "hdr.mp4").apply { writeBytes(ByteArray(2048)) }
  private val proxies = File(folder, "proxies").apply { mkdirs() }

  /**
   * Sets a 480-pixel source threshold, and enables both skipping transcodes for cancelled projects
   * and persisting cancelled projects, so cancellation goes through disk.
   */
  private val experiment =
      ExperimentConfiguration.builder
          .setProxyMedia(
              object : ProxyMediaExperiment() {
                override val sourceMinSizeThresholdPixels = 480
                override val shouldSkipProxyTranscodeForCancelledProject = true
                override val shouldPersistCancelledProjectsToDisk = true
              })
          .build()

  private val composition =
      MediaComposition(
          mapOf(
              TrackType.VIDEO to
                  hashMapOf(
                      0 to MediaTrackComposition("sdr", listOf(segment(sdr))),
                      1 to MediaTrackComposition("hdr", listOf(segment(hdr))))))
  private val params =
      VideoResizerParams.newBuilder()
          .setMediaComposition(composition)
          .setExperimentConfiguration(experiment)
          .build()

  private fun segment(file: File) = MediaTrackSegment(file, TimeRange(-1, -1, TimeUnit.MICROSECONDS))

  /**
   * Builds the manager for a given project id. It uses the extractor above, muxer and extractor
   * factories that support neither pass-through nor streaming, and a temp-file provider that
   * writes into proxies.
   */
  private fun manager(projectId: String): ProxyMediaManager =
      ProxyMediaManager.getInstance(
          MediaMetadataExtractor { uri ->
            val colorSpace = if (uri.path == hdr.path) MediaFormat.COLOR_STANDARD_BT2020 else 0
            MediaMetadata(720, 1280, 10_000, false, colorSpace)
          },
          object : CodecMuxerFactory {
            override fun canSupportPassThroughMode() = false

            override fun canSupportStreamingMode() = false
          },
          BaseMediaDemuxerFactory(),
          object : MediaExtractorFactory {
            override fun canSupportPassThroughMode() = false
          },
          object : VideoTranscoderFactory {},
          DefaultAudioProcessorFactory(),
          object : TempFileProvider {
            override val folder = proxies

            override fun createTempFile(prefix: String, suffix: String): File =
                File.createTempFile(prefix, suffix, proxies)
          },
          DefaultExecutorServiceFactory(),
          null,
          null,
          null,
          null,
          experiment,
          null,
          "composer",
          "player",
          projectId)

  /**
   * Resets the shared instance after each test, so a later test does not reuse this one's manager
   * or jobs.
   */
  @After fun reset() = ProxyMediaManager.resetForTesting()

  @Test
  fun sdrSourceWithinThresholdsGetsAProxyUnlessItsProjectWasCancelled() {
    val manager = manager("project-1")
    // Of two video tracks, sdr is counted under "none" and hdr under "hdr_source", leaving one
    // eligible job.
    assertEquals(
        mapOf("total_tracks" to 2, "none" to 1, "hdr_source" to 1),
        manager.getEligibilityBreakdown(composition, params))
    assertEquals(1, manager.countEligibleTranscodingJobs(composition, params))

    manager.transcodeProxyVideos(RuntimeEnvironment.getApplication(), params)
    // Jobs run on executors, so the test waits for them before checking for output files.
    manager.waitForActiveJobs()
    assertTrue(manager.transcodedMediaExists(composition, "sdr", MediaType.PROXY_MEDIA))
    assertFalse(manager.transcodedMediaExists(composition, "hdr", MediaType.PROXY_MEDIA))

    // The id must reach the file on disk. The test then cancels and deletes everything and resets,
    // so the next manager can only learn of the cancellation from that file.
    ProxyMediaManager.addCancelledProjectId("project-2")
    assertTrue(File(proxies, "cancelled_projects.txt").readText().contains("project-2"))
    ProxyMediaManager.cancelAllJobsAndDeleteAllFiles()
    ProxyMediaManager.resetForTesting()

    val next = manager("project-2")
    assertTrue(next.shouldSkipProxyTranscodeForPreviouslyCancelledProject())
    // For a cancelled project, no job is expected to start and no sdr proxy to be written.
    next.transcodeProxyVideos(RuntimeEnvironment.getApplication(), params)
    assertFalse(next.hasActiveTranscodingJobs())
    assertFalse(next.transcodedMediaExists(composition, "sdr", MediaType.PROXY_MEDIA))
  }
}
