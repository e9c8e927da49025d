package com.facebook.imagepipeline.xml

import android.app.Application
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloseableXmlImageTest {
  @Test
  fun sizeFollowsTheDrawableUntilClosed() {
    val image = CloseableXmlImage(GradientDrawable().apply { setSize(24, 24) })

    // 2304 is 24 × 24 × 4, which matches four bytes per pixel of the size set on the drawable.
    assertEquals(2304, image.sizeInBytes)
    image.close()

    assertTrue(image.closed)
    // Once the image is closed it reports zero bytes, whatever the drawable's size.
    assertEquals(0, image.sizeInBytes)
  }
}
