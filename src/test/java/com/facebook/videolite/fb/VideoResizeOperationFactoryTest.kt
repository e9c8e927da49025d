/*
 * Checks which transcode operations VideoResizeOperationFactory plans for an upload by running
 * each returned operation and recording the type and id of every segment it starts. The plan
 * helper wires the factory with a temp-file provider under the test's temporary folder, a muxer
 * factory supporting neither pass-through nor streaming, and a default transcoder factory. It then
 * feeds a 10-byte input described as 1 second long with an audio track. Tests vary the upload
 * mode, the segments already recovered and their results, and compare the recorded starts.
 */
package com.facebook.videolite.fb

import android.app.Application
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.VideoTranscoderFactory
import com.facebook.videolite.uploader.MediaUploadParams
import com.facebook.videolite.uploader.SegmentType
import com.facebook.videolite.uploader.SegmentedTranscodeListener
import com.facebook.videolite.uploader.TranscoderSegment
import com.facebook.videolite.uploader.UploadMode
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoResizeOperationFactoryTest {
  @get:Rule val folder = TemporaryFolder()

  /** Records the type and id of each segment an operation starts. */
  private class SegmentStarts : SegmentedTranscodeListener {
    // Entries are appended in the order onSegmentStart is called, so the assertions also check
    // ordering.
    val starts = mutableListOf<Pair<SegmentType, Int>>()

    override fun onStart() {}

    override fun onSegmentStart(outputFile: File, segmentType: SegmentType, segmentId: Int, estimatedOutputFileSize: Long) {
      starts.add(segmentType to segmentId)
    }

    override fun onSegmentProgress(segmentType: SegmentType, progress: Float) {}

    override fun onSegmentSuccess(segmentType: SegmentType, segmentId: Int, result: VideoResizeResult) {}

    override fun onSuccess() {}

    override fun onCancelled(mediaResizeStatus: MediaResizeStatus) {}

    override fun onException(e: MediaResizeException, mediaResizeStatus: MediaResizeStatus) {}
  }

  /**
   * Creates operations for the given params, mode, recovered segments and prior results, then runs
   * them in order and returns the starts. Every other listener callback is ignored, so only which
   * segments begin is checked.
   */
  private fun plan(
      params: MediaUploadParams,
      uploadMode: UploadMode,
      segments: List<TranscoderSegment>,
      results: List<VideoResizeResult>
  ): List<Pair<SegmentType, Int>> {
    val factory =
        VideoResizeOperationFactory(
            RuntimeEnvironment.getApplication(),
            TempFileProvider { prefix, suffix -> File.createTempFile(prefix, suffix, folder.root) },
            object : CodecMuxerFactory {
              override fun canSupportPassThroughMode() = false

              override fun canSupportStreamingMode() = false
            },
            object : VideoTranscoderFactory {})
    val listener = SegmentStarts()
    // The input holds 10 zero bytes rather than real media; the tests look only at which segments
    // start.
    val input = File(folder.root, "clip.mp4").apply { writeBytes(ByteArray(10)) }
    val operations =
        factory.createTranscodeOperations(
            input,
            MediaMetadata(durationMs = 1_000, hasAudioTrack = true),
            params,
            null,
            listener,
            segments,
            results,
            uploadMode,
            null,
            false,
            false,
            0,
            0,
            false)
    // run() is called on the test thread, so all starts are recorded before plan returns.
    operations.forEach { it.run() }
    return listener.starts
  }

  /**
   * Returns a default MediaMetadata for any file it is given.
   */
  private val extractor = MediaMetadataExtractor { MediaMetadata() }

  @Test
  fun segmentedModeAddsOnlyAudioAfterARecoveredLastVideoSegment() {
    // Two segments count as recovered, and lastVideo is a successful VIDEO result for the same
    // v4.mp4 file. With these in hand, the factory is expected to start only one more segment,
    // audio with id 3, and no further video.
    val recovered =
        listOf(
            TranscoderSegment(File("a2.mp4"), 5, SegmentType.Audio, "video/mp4", 0, 2, 5),
            TranscoderSegment(File("v4.mp4"), 5, SegmentType.Video, "video/mp4", 5, 4, 5))
    val lastVideo = VideoResizeResult(TrackType.VIDEO, true, File("v4.mp4"), 0, 1_000_000, 0, 0, 0)

    val starts =
        plan(MediaUploadParams(videoMetadataExtractor = extractor), UploadMode.SEGMENTED_TRANSCODE, recovered, listOf(lastVideo))

    assertEquals(listOf(SegmentType.Audio to 3), starts)
  }

  @Test
  fun nonSegmentedModeMakesOneVideoOperationWhenAudioIsMuted() {
    // With audio muted and nothing recovered, non-segmented mode is expected to start a single
    // video segment with id 0 and no audio segment.
    val starts =
        plan(
            MediaUploadParams(videoMetadataExtractor = extractor, isMuteAudio = true),
            UploadMode.NON_SEGMENTED_TRANSCODE,
            emptyList(),
            emptyList())

    assertEquals(listOf(SegmentType.Video to 0), starts)
  }
}
