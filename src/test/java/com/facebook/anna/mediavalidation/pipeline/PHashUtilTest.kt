/*
 * Checks that PHashUtil.compute gives a 64-bit hash that barely changes when the same drawn scene
 * is rendered four times larger, and that changes in many bits when the scene's circle moves to
 * the other side.
 */
package com.facebook.anna.mediavalidation.pipeline

import android.app.Application
import android.graphics.Color
import android.graphics.Paint
import com.facebook.anna.mediavalidation.MediaTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PHashUtilTest {
  private fun scene(size: Int, flipped: Boolean) =
      MediaTestSupport.picture(size, size, Color.DKGRAY) {
        // The scene sits on an 8-unit grid, so the 64 and 256 pixel versions share one layout. At
        // 64 px the unit is 8, so the circle is centred at (16,16), or (48,16) when flipped, with
        // radius 12.
        val unit = size / 8f
        drawCircle(if (flipped) 6 * unit else 2 * unit, 2 * unit, 1.5f * unit, Paint().apply { color = Color.WHITE })
        drawRect(unit, 5 * unit, 7 * unit, 7 * unit, Paint().apply { color = Color.LTGRAY })
      }

  @Test
  fun theHashKeepsAPictureAcrossSizesAndTellsAnotherApart() {
    val hash = PHashUtil.compute(scene(64, flipped = false))

    // A Hamming distance of at most 4 of the 64 bits counts as the same picture.
    assertTrue(java.lang.Long.bitCount(hash xor PHashUtil.compute(scene(256, flipped = false))) <= 4)
    // The mirrored circle must differ in at least 12 bits.
    assertTrue(java.lang.Long.bitCount(hash xor PHashUtil.compute(scene(64, flipped = true))) >= 12)
  }
}
