/*
 * Tests TextLanguageCheck with OCR and language identification supplied as lambdas, and
 * LanguageMatcher's code matching on its own. reason() runs the check on one preprocessed 32 by 32
 * white frame under a single English constraint. It returns null on a pass or the failure reason
 * otherwise, and each case changes only the recognised text and the detected language.
 */
package com.facebook.anna.mediavalidation.checks.text

import android.app.Application
import com.facebook.anna.mediavalidation.MediaTestSupport
import com.facebook.anna.mediavalidation.claims.TextConstraint
import com.facebook.anna.mediavalidation.model.AcquiredFrame
import com.facebook.anna.mediavalidation.pipeline.FramePreprocessor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextLanguageCheckTest {
  private val frame =
      FramePreprocessor().preprocess(AcquiredFrame(MediaTestSupport.picture(32, 32), 2000, true, 0, 1))

  /**
   * Detection defaults to English at 0.9, the case that passes.
   */
  private fun reason(text: String, detected: LanguageMatch = LanguageMatch("en", 0.9f)): Any? {
    val check =
        TextLanguageCheck(
            listOf(TextConstraint("caption", "en")),
            ocrRecognize = { OcrResult(text, blockCount = 1) },
            languageIdentify = { _, _ -> detected })
    // One constraint gives exactly one result, tagged "text:caption" whether it passes or fails.
    val result = runBlocking { check.check(frame) }.single()
    assertEquals("text:caption", result.metadata["claim_id"])
    return if (result.passed) null else result.metadata["reason"]
  }

  @Test
  fun eachFailureNamesItsReason() {
    // Blank text fails as no text; "ab c" has text but too little; Indonesian at 0.99 is the wrong
    // language; English at 0.5 is inconclusive; English at 0.9 passes with or without a region.
    assertEquals(TextLanguageCheck.REASON_NO_TEXT, reason("   "))
    assertEquals(TextLanguageCheck.REASON_INSUFFICIENT_TEXT, reason("ab c"))
    assertEquals(TextLanguageCheck.REASON_WRONG_LANGUAGE, reason("selamat pagi", LanguageMatch("id", 0.99f)))
    assertEquals(TextLanguageCheck.REASON_LANGUAGE_INCONCLUSIVE, reason("good morning", LanguageMatch("en", 0.5f)))
    assertEquals(null, reason("good morning"))
    assertEquals(null, reason("good morning", LanguageMatch("en-US", 0.9f)))
  }

  @Test
  fun legacyLanguageCodesAndRegionsMatchTheRequiredLanguage() {
    // The identifier returns null, and identify() then yields NOT_DETECTED.
    val matcher = LanguageMatcher { null }

    // Java's old codes "iw" and "in" count as "he" and "id", and region and letter case are
    // ignored; the three-letter "eng" does not match "en".
    assertTrue(matcher.matchesRequired("iw-IL", "he"))
    assertTrue(matcher.matchesRequired("in", "id"))
    assertTrue(matcher.matchesRequired("en-US", "EN"))
    assertFalse(matcher.matchesRequired("eng", "en"))
    assertEquals(LanguageMatch.NOT_DETECTED, matcher.identify("good morning", "en"))
  }
}
