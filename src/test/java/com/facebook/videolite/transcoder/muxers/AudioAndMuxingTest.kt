/*
 * Exercises audio and muxing helpers in one pass: mapping stereo to mono, Sonic speed change,
 * caching of codec config buffers for a muxer, a muxer decorator that flushes its output file as
 * samples are written, and a cancelled-project list kept on disk. Buffer wraps bytes with a
 * BufferInfo covering all of them. RecordingMuxer stores each sample as a string read from that
 * info's offset and size, so checks compare contents rather than buffer identity.
 */
package com.facebook.videolite.transcoder.muxers

import android.media.MediaCodec
import android.media.MediaFormat
import com.facebook.common.iolite.AnnouncingFile
import com.facebook.videolite.transcoder.codecs.CodecBuffer
import com.facebook.videolite.transcoder.resizer.AudioChannelMapping
import com.facebook.videolite.transcoder.resizer.SonicAudioProcessor
import com.facebook.videolite.transcoder.resizer.proxymedia.CancelledProjectsCache
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioAndMuxingTest {
  private class Buffer(bytes: ByteArray, flags: Int) : CodecBuffer {
    override val byteBuffer: ByteBuffer = ByteBuffer.wrap(bytes)
    override val bufferInfo = MediaCodec.BufferInfo().apply { set(0, bytes.size, 0, flags) }

    override fun setBufferInfoData(newOffset: Int, newSize: Int, newTimeUs: Long, newFlags: Int) =
        bufferInfo.set(newOffset, newSize, newTimeUs, newFlags)
  }

  private class RecordingMuxer : CodecMuxer {
    val written = ArrayList<String>()

    override fun getMuxerName() = "recording"

    override fun setOrientationHint(degrees: Int) {}

    override fun configure(outputFilePath: String) {}

    override fun writeVideoSampleData(buffer: CodecBuffer) {
      // as MediaMuxer does, the info's offset and size say where the sample lies
      val info = buffer.bufferInfo
      written.add(String(ByteArray(info.size) { buffer.byteBuffer!!.get(info.offset + it) }))
    }

    override fun writeAudioSampleData(buffer: CodecBuffer) = writeVideoSampleData(buffer)

    override fun setVideoMediaFormat(videoFormat: MediaFormat) {}

    override fun setAudioMediaFormat(audioFormat: MediaFormat) {}

    override fun start() {}

    override fun stop() {}

    override fun isStarted() = true
  }

  /**
   * Builds a direct buffer of frames * channels 16-bit samples in native order, a sine of
   * amplitude 6000. It is flipped so it is ready to read; for example, 1000 stereo frames give
   * 4000 bytes.
   */
  private fun tone(frames: Int, channels: Int): ByteBuffer {
    val pcm = ByteBuffer.allocateDirect(frames * channels * 2).order(ByteOrder.nativeOrder())
    repeat(frames * channels) { pcm.putShort((6000 * sin(it / 20.0)).toInt().toShort()) }
    pcm.flip()
    return pcm
  }

  @Test
  fun audioIsMappedAndSpedUpAndMuxedSamplesFollowTheirCodecConfig() {
    // 1000 stereo frames are 4000 bytes, and mapping 2 channels to 1 halves that to 2000.
    val mapping = AudioChannelMapping(2, 1)
    mapping.queueInput(tone(1000, 2))
    assertEquals(2000, mapping.output.remaining())

    // One second of 44,100 Hz stereo input is 176,400 bytes. The output is expected to be about
    // half that, 88,200 bytes, within a 5 percent tolerance.
    val sonic = SonicAudioProcessor(44_100, 44_100, 2f, 1f, 2)
    sonic.queueInput(tone(44_100, 2))
    sonic.queueEndOfStream()
    var outputBytes = 0
    // Drains output after end of stream has been queued, summing bytes until none remain.
    while (sonic.hasRemainingOutputBytesToConsume()) {
      outputBytes += sonic.getOutput().remaining()
    }
    assertEquals(44_100 * 2.0, outputBytes.toDouble(), 44_100 * 2 * 0.05)

    val csd = Buffer("csd".toByteArray(), MediaCodec.BUFFER_FLAG_CODEC_CONFIG)
    val sample = Buffer("sample".toByteArray(), MediaCodec.BUFFER_FLAG_KEY_FRAME)
    assertTrue(CsdCache.isCodecSpecificDataBuffer(csd))
    assertFalse(CsdCache.isCodecSpecificDataBuffer(sample))
    val cache = CsdCache()
    // The byte overwritten after caching must not show in what the muxer receives, so the cache
    // holds its own copy of the config data.
    cache.cacheCsd(csd)
    csd.byteBuffer.put(0, 'X'.code.toByte())
    val muxer = RecordingMuxer()
    cache.writeVideoCsdData(muxer)
    muxer.writeVideoSampleData(sample)
    assertEquals(listOf("csd", "sample"), muxer.written)

    val folder = Files.createTempDirectory("muxing").toFile()
    val file = AnnouncingFile(folder.resolve("out.mp4").path)
    var flushes = 0
    file.setListener(
        object : AnnouncingFile.Listener {
          override fun onFlush() {
            flushes++
          }

          override fun onClose() {}
        })
    // Seven writes through the decorator are expected to flush the announcing file three times.
    // The decorator's name is taken from the wrapped muxer.
    val decorator = WritingObserverMuxerDecorator(muxer, file, 3, false)
    assertEquals("recording", decorator.getMuxerName())
    repeat(7) { decorator.writeVideoSampleData(sample) }
    assertEquals(3, flushes)

    // A second cache opened over the same folder sees the id, so the entry is persisted to disk
    // and not only held in memory.
    CancelledProjectsCache(folder).add("project-1")
    assertTrue(CancelledProjectsCache(folder).contains("project-1"))
  }
}
