/*
 * Tests FrameAcquirer's sampling interval and the frames it takes from a video served by
 * Robolectric's retriever.
 */
package com.facebook.anna.mediavalidation.pipeline

import android.app.Application
import android.media.MediaMetadataRetriever
import com.facebook.anna.mediavalidation.MediaTestSupport
import com.facebook.anna.mediavalidation.model.MediaInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrameAcquirerTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test
  fun videoFramesAreSampledAtTheRateWithinTheCapAndKeptAsTheRetrieverTurnedThem() {
    // At 2 fps a 4 s clip samples every 1000 / 2 = 500 ms; a 20 s clip gets 666 ms instead, about
    // 30 samples over 20 000 ms, as the cap limits the count.
    assertEquals(500L, FrameAcquirer.computeIntervalMs(4_000, 2f))
    assertEquals(666L, FrameAcquirer.computeIntervalMs(20_000, 2f))

    // The platform's retriever applies the container's rotation itself, so its frames are upright.
    val portrait = MediaTestSupport.picture(32, 64)
    val uri = MediaTestSupport.videoUri(context, "turned.mp4", mapOf(0L to portrait, 1000L to portrait))
    ShadowMediaMetadataRetriever.addMetadata(
        DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90")

    // A 1000 ms video at 2 fps gives sample times 0, 500 and 1000 ms; no frame was added at 500
    // ms, so only two frames come back.
    val frames = FrameAcquirer(context).acquire(MediaInput.Video(uri, 1000), 2f)

    assertEquals(listOf(0L, 1000L), frames.map { it.timestampMs })
    assertEquals(listOf(0, 1), frames.map { it.frameIndex })
    // totalFrames stays 3, the number of sample times, though only two frames were returned.
    assertEquals(listOf(3, 3), frames.map { it.totalFrames })
    assertEquals(listOf(true, true), frames.map { it.isKeyframe })
    // The 32 by 64 portrait stays 32 wide and 64 high: the rotation tag of 90 is not applied a
    // second time.
    assertEquals(32 to 64, frames[0].bitmap.width to frames[0].bitmap.height)
  }
}
