/*
 * Robolectric tests that pin the exact outputs of small utility helpers for bundles, numeric
 * clamping, month lengths, image files, colour palettes, right-to-left text and text highlighting.
 * Each test passes fixed inputs and compares exact results. The TemporaryFolder rule provides
 * throwaway files whose leading bytes the image signature check reads.
 */
package com.dalnera.common.util

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.dalnera.common.time.TimeConstants
import com.dalnera.common.util.color.ColorPaletteUtil
import com.meta.kotlin.android.requireString
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersTest {
  @get:Rule val folder = TemporaryFolder()

  @Test
  fun requireStringGivesAPresentValueAndThrowsForAMissingKey() {
    val bundle = Bundle().apply { putString("name", "anna") }
    assertEquals("anna", bundle.requireString("name"))
    assertThrows(IllegalStateException::class.java) { bundle.requireString("missing") }
  }

  @Test
  fun clampTakesItsBoundsInEitherOrder() {
    // The bounds are passed as 10 then 0, yet each result still lands in 0 to 10: 5 stays 5, -3.0
    // becomes 0.0 and 12 becomes 10. This shows clamp accepts its bounds in either order.
    assertEquals(5, MathUtil.clamp(5, 10, 0))
    assertEquals(0.0, MathUtil.clamp(-3.0, 10.0, 0.0), 0.0)
    assertEquals(10f, MathUtil.clamp(12f, 10f, 0f), 0f)
  }

  @Test
  fun daysInMonthKnowsLeapFebruaryAndRejectsMonth12() {
    // Months are zero-based here, so 1 means February: 2024 gives 29 days and 2023 gives 28. Month
    // 12 is out of range and throws.
    assertEquals(29, TimeConstants.getNumberOfDaysInMonth(2024, 1))
    assertEquals(28, TimeConstants.getNumberOfDaysInMonth(2023, 1))
    assertThrows(IllegalArgumentException::class.java) { TimeConstants.getNumberOfDaysInMonth(2024, 12) }
  }

  @Test
  fun imageUtilGuessesMimeTypesAndReadsTheTiffSignature() {
    assertEquals("image/jpeg", ImageUtil.getMimeTypeFromFilePath("/sdcard/photo.jpg"))
    // The HEIC check ignores case, so IMAGE/HEIF passes.
    assertTrue(ImageUtil.isHeic("IMAGE/HEIF"))
    // Only the bytes written to a.tif are expected to pass the signature check. A file that was
    // never created must return false rather than throw.
    val tiff = folder.newFile("a.tif").apply { writeBytes(byteArrayOf(0x49, 0x49, 0x2A, 0x00, 0x08)) }
    val png = folder.newFile("a.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
    assertTrue(ImageUtil.hasTIFFFileSignature(tiff))
    assertFalse(ImageUtil.hasTIFFFileSignature(png))
    assertFalse(ImageUtil.hasTIFFFileSignature(File(folder.root, "none")))
  }

  @Test
  fun bitmapToColorStopsGivesBlackAndWhiteTheFourColorsAndThreeComplements() {
    val colors =
        intArrayOf(
            0xFFD81B60.toInt(), 0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFFDD835.toInt(),
            0xFF8E24AA.toInt(), 0xFFFB8C00.toInt(), 0xFF00ACC1.toInt(), 0xFF6D4C41.toInt())
    // Each of the eight colours fills a band two pixels wide across the 16 by 8 bitmap, because x
    // / 2 maps columns 0 to 15 onto indices 0 to 7. All eight colours therefore cover equal areas.
    val bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888)
    for (x in 0 until 16) for (y in 0 until 8) bitmap.setPixel(x, y, colors[x / 2])
    val stops = ColorPaletteUtil.bitmapToColorStops(bitmap)
    // Ten stops are expected: white, white and black first, then four palette colours, then three
    // complements.
    assertEquals(10, stops.size)
    assertEquals(listOf(Color.WHITE, Color.WHITE, Color.BLACK), stops.subList(0, 3))
    for (i in 0 until 3) {
      val hue = FloatArray(3).also { Color.colorToHSV(stops[3 + i], it) }[0]
      val complementHue = FloatArray(3).also { Color.colorToHSV(stops[7 + i], it) }[0]
      // Stops 7 to 9 must have hues 180 degrees (within 1) from stops 3 to 5. Adding 360 before
      // the modulo keeps a negative difference in range, for example 30 minus 210 gives -180, plus
      // 360 is 180.
      assertEquals(180f, (complementHue - hue + 360f) % 360f, 1f)
    }
  }

  @Test
  fun rtlChecksReadTheFirstCharacterAndTheText() {
    assertTrue(RTLUtil.isStringRTL("שלום"))
    assertFalse(RTLUtil.isStringRTL("hello"))
    // Only the first character decides this check: the same two words give true or false depending
    // on which comes first.
    assertTrue(RTLUtil.doesCharSequenceStartWithRtlCharacter("مرحبا hi"))
    assertFalse(RTLUtil.doesCharSequenceStartWithRtlCharacter("hi مرحبا"))
    // The digit groups come back in reverse order, while each group keeps its own digits in their
    // original order.
    assertEquals("8910 567 234 1", RTLUtil.reversePhoneNumberGrouping("1 234 567 8910"))
    assertTrue(RTLUtil.compare(true, 2, 1))
  }

  @Test
  fun highlightTextColorsTheFirstMatchIgnoringCaseWhenAsked() {
    val text = SpannableString("Hello hello")
    TextViewUtil.highlightText(text, "HELLO", Color.RED, true)
    val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
    // With case ignored, the match is the capitalised Hello at 0 to 5. Exactly one span is added,
    // not one per match.
    assertEquals(0 to 5, text.getSpanStart(span) to text.getSpanEnd(span))
    val exact = SpannableString("Hello hello")
    TextViewUtil.highlightText(exact, "hello", Color.RED, false)
    // Case-sensitive matching skips Hello and highlights the lowercase hello starting at index 6.
    assertEquals(6, exact.getSpanStart(exact.getSpans(0, 11, ForegroundColorSpan::class.java).single()))
  }
}
