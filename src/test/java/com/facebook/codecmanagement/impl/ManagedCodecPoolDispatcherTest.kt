/*
 * Checks how the dispatcher, which posts to the main looper, pools returned encoders by use case.
 * A recording encoder returned normally is reset and handed out again on the next fetch. It is
 * released after the looper idles between four and five seconds, or at once when returned as
 * failed. A transcoding encoder is released on return and never reused. Stages are read from a
 * tracker keyed by each codec's hash code, and the test ends by checking that no fetched codec is
 * left unreturned.
 */
package com.facebook.codecmanagement.impl

import android.os.Handler
import android.os.Looper
import com.facebook.codecmanagement.UseCase
import com.facebook.common.mediacodec.tracker.CodecLifecycleStage
import com.facebook.common.mediacodec.tracker.MediaCodecInternalState
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec

@RunWith(RobolectricTestRunner::class)
class ManagedCodecPoolDispatcherTest {
  /**
   * Reads the tracked lifecycle stage by the codec's hash code, the key the tracker stores it
   * under.
   */
  private fun stageOf(codec: Any) = MediaCodecInternalState.currentStateOf(codec.hashCode())

  @Test
  fun recordingEncodersAreReusedThenReleasedWhileOtherFamiliesAreNot() {
    // the platform's codec factory makes fake codecs here
    ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1024, 1024) { input, output -> output.put(input) })
    val looper = Looper.getMainLooper()
    val dispatcher = ManagedCodecPoolDispatcher(Handler(looper))

    val first = dispatcher.fetchEncoderByType("video/avc", UseCase.VIDEO_RECORDING)
    dispatcher.returnCodec(first)
    assertEquals(CodecLifecycleStage.RESET, stageOf(first))
    val again = dispatcher.fetchEncoderByType("video/avc", UseCase.VIDEO_RECORDING)
    assertSame(first, again)

    dispatcher.returnCodec(again)
    // The idle release is timed on the looper's clock: after 4 simulated seconds the pooled
    // encoder is still only reset, and one more second releases it, so the delay lies in (4, 5]
    // seconds.
    shadowOf(looper).idleFor(4, TimeUnit.SECONDS)
    assertEquals(CodecLifecycleStage.RESET, stageOf(again))
    shadowOf(looper).idleFor(1, TimeUnit.SECONDS)
    assertEquals(CodecLifecycleStage.RELEASE, stageOf(again))

    // The pooled encoder was released above, so this fetch must yield a different codec.
    val failed = dispatcher.fetchEncoderByType("video/avc", UseCase.VIDEO_RECORDING)
    assertNotSame(first, failed)
    // Passing true marks the return as failed, which releases the encoder at once instead of
    // pooling it.
    dispatcher.returnCodec(failed, true)
    assertEquals(CodecLifecycleStage.RELEASE, stageOf(failed))

    val other = dispatcher.fetchEncoderByType("video/avc", UseCase.VIDEO_TRANSCODING)
    dispatcher.returnCodec(other)
    assertEquals(CodecLifecycleStage.RELEASE, stageOf(other))
    // A second transcoding fetch gets a new codec, and it is returned straight away so the leak
    // check below sees nothing outstanding.
    assertNotSame(other, dispatcher.fetchEncoderByType("video/avc", UseCase.VIDEO_TRANSCODING).also(dispatcher::returnCodec))

    assertFalse(CodecLeakDetector.hasUnreturnedCodecs())
  }
}
