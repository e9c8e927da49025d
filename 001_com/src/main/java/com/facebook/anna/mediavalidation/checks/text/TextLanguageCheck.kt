package com.facebook.anna.mediavalidation.checks.text

import android.graphics.Bitmap
import com.facebook.anna.mediavalidation.checks.FrameCheck
import com.facebook.anna.mediavalidation.claims.TextConstraint
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.anna.mediavalidation.model.PreprocessedFrame
import java.util.Locale

/**
 * Detects on-screen text and identifies its language.
 *
 * Each frame is run through [ocrRecognize] once; every [TextConstraint] is
 * then evaluated against that OCR result:
 *  - too few text blocks or blank text fails with [REASON_NO_TEXT];
 *  - text shorter than [MIN_CHARS_FOR_LANGUAGE_ID] fails with
 *    [REASON_INSUFFICIENT_TEXT];
 *  - a detected language other than [TextConstraint.requiredLanguage] fails
 *    with [REASON_WRONG_LANGUAGE];
 *  - a matching language below [TextConstraint.minConfidence] fails with
 *    [REASON_LANGUAGE_INCONCLUSIVE].
 *
 * If the frame cannot be evaluated at all, [failOpenForFrame] passes every
 * constraint with zero confidence.
 */
class TextLanguageCheck(
    private val constraints: List<TextConstraint>,
    private val ocrRecognize: (Bitmap) -> OcrResult = OcrTextRecognizer()::recognize,
    private val languageIdentify: (text: String, requiredLanguage: String) -> LanguageMatch =
        LanguageMatcher()::identify,
) : FrameCheck {

  override val checkId: String = CHECK_ID
  override val checkType: CheckType = CheckType.TEXT_LANGUAGE
  /**
   * 0.5 frames per second means one sampled frame every two seconds.
   */
  override val preferredSampleFps: Float = 0.5f
  override val requiredModels: Set<ModelSpec>
    get() = emptySet()

  /**
   * A claim id is "text:" plus the constraint id: id "menu" gives "text:menu". Constraints that
   * share an id collapse to one entry here.
   */
  val supportedClaimIds: Set<String> = constraints.map { claimIdFor(it) }.toSet()

  override suspend fun initialize() { /* no-op */}

  override suspend fun check(frame: PreprocessedFrame): List<FrameCheckResult> {
    // With no constraints, the frame never reaches OCR and yields no results.
    if (constraints.isEmpty()) return emptyList()
    // OCR runs once per frame and every constraint below reads the same result, so each extra
    // constraint adds only a language-identification call.
    val ocr = ocrRecognize(frame.source.bitmap)
    return constraints.map { constraint ->
      evaluateConstraint(frame.source.timestampMs, constraint, ocr)
    }
  }

  /**
   * Evaluates a single [TextConstraint] against [ocr].
   *
   * The `wrong_language` branch fires only when [languageIdentify] returns a
   * `detected_language` that disagrees with [TextConstraint.requiredLanguage],
   * and only for text of at least [MIN_CHARS_FOR_LANGUAGE_ID] characters;
   * shorter text is reported as [REASON_INSUFFICIENT_TEXT].
   */
  private fun evaluateConstraint(
      timestampMs: Long,
      constraint: TextConstraint,
      ocr: OcrResult,
  ): FrameCheckResult {
    // Blank text fails even when the block count is met, so a minTextBlocks of 0 still requires
    // some non-whitespace text.
    if (ocr.blockCount < constraint.minTextBlocks || ocr.text.isBlank()) {
      return failureResult(
          timestampMs = timestampMs,
          constraint = constraint,
          reason = REASON_NO_TEXT,
      )
    }

    // A very short reading gives the language identifier almost no signal,
    // so no language claim is made below `MIN_CHARS_FOR_LANGUAGE_ID`.
    if (ocr.text.length < MIN_CHARS_FOR_LANGUAGE_ID) {
      // Length counts whitespace and punctuation in UTF-16 units: "ab c" (4) fails here, while "ab
      // cd" (5) goes on to language identification.
      return failureResult(
          timestampMs = timestampMs,
          constraint = constraint,
          reason = REASON_INSUFFICIENT_TEXT,
          metadata = mapOf(
              META_RECOGNIZED_CHARS to ocr.text.length,
          ),
      )
    }

    val match = languageIdentify(ocr.text, constraint.requiredLanguage)
    // The comparison ignores case, so "EN" matches "en", and accepts regional or legacy tags of the
    // required language. The language test runs before the confidence test, so a wrong language
    // is reported without its confidence.
    if (!languageMatches(match.detectedLanguage, constraint.requiredLanguage)) {
      return failureResult(
          timestampMs = timestampMs,
          constraint = constraint,
          reason = REASON_WRONG_LANGUAGE,
          metadata = mapOf(
              META_DETECTED_LANGUAGE to match.detectedLanguage,
          ),
      )
    }
    // The comparison is strict: a confidence exactly equal to minConfidence passes.
    if (match.confidence < constraint.minConfidence) {
      return failureResult(
          timestampMs = timestampMs,
          constraint = constraint,
          reason = REASON_LANGUAGE_INCONCLUSIVE,
          metadata = mapOf(
              META_DETECTED_LANGUAGE to match.detectedLanguage,
              META_LANGUAGE_CONFIDENCE to match.confidence,
              META_MIN_CONFIDENCE to constraint.minConfidence,
          ),
      )
    }

    // Only a pass carries the identifier's confidence; every failure reports 0.
    return FrameCheckResult(
        checkId = checkId,
        timestampMs = timestampMs,
        passed = true,
        confidence = match.confidence,
        metadata = mapOf(
            META_CLAIM_ID to claimIdFor(constraint),
            META_CONSTRAINT_ID to constraint.id,
            META_REQUIRED_LANGUAGE to constraint.requiredLanguage,
            META_DETECTED_LANGUAGE to match.detectedLanguage,
            META_LANGUAGE_CONFIDENCE to match.confidence,
        ),
    )
  }

  /**
   * Every constraint passes with confidence 0 and a fail_open_reason naming the error's class,
   * such as "uncaught:IllegalStateException". No reason key is set.
   */
  override fun failOpenForFrame(
      frame: PreprocessedFrame,
      error: Throwable,
  ): List<FrameCheckResult> = constraints.map { constraint ->
    FrameCheckResult(
        checkId = checkId,
        timestampMs = frame.source.timestampMs,
        passed = true,
        confidence = 0f,
        metadata = mapOf(
            META_CLAIM_ID to claimIdFor(constraint),
            META_CONSTRAINT_ID to constraint.id,
            META_FAIL_OPEN_REASON to "uncaught:${error.javaClass.simpleName}",
        ),
    )
  }

  override fun release() { /* no native resources */}

  /**
   * Caller metadata is added last, so on a key clash it replaces the base entry.
   */
  private fun failureResult(
      timestampMs: Long,
      constraint: TextConstraint,
      reason: String,
      metadata: Map<String, Any> = emptyMap(),
  ): FrameCheckResult = FrameCheckResult(
      checkId = checkId,
      timestampMs = timestampMs,
      passed = false,
      confidence = 0f,
      metadata = mapOf(
          META_CLAIM_ID to claimIdFor(constraint),
          META_CONSTRAINT_ID to constraint.id,
          META_REQUIRED_LANGUAGE to constraint.requiredLanguage,
          META_REASON to reason,
      ) + metadata,
  )

  private fun claimIdFor(constraint: TextConstraint): String =
      "text:${constraint.id}"

  private fun languageMatches(detected: String, required: String): Boolean {
    if (detected.equals(required, ignoreCase = true)) return true
    val req = Locale.forLanguageTag(required.replace('_', '-'))
    val det = Locale.forLanguageTag(detected.replace('_', '-'))
    return req.language.isNotEmpty() &&
        req.language == det.language &&
        (req.script.isEmpty() || req.script == det.script) &&
        (req.country.isEmpty() || req.country == det.country)
  }

  companion object {
    const val CHECK_ID: String = "text_language"

    /**
     * These strings are emitted as the reason metadata value, so renaming one changes the reported
     * value.
     */
    const val REASON_NO_TEXT: String = "no_text_detected"
    const val REASON_INSUFFICIENT_TEXT: String = "insufficient_text"
    const val REASON_WRONG_LANGUAGE: String = "wrong_language"
    const val REASON_LANGUAGE_INCONCLUSIVE: String = "language_inconclusive"

    /**
     * Minimum length of the recognized text required to trust
     * [languageIdentify]'s output. Below this, emit `insufficient_text`.
     */
    const val MIN_CHARS_FOR_LANGUAGE_ID: Int = 5

    private const val META_CLAIM_ID = "claim_id"
    private const val META_CONSTRAINT_ID = "constraint_id"
    private const val META_REQUIRED_LANGUAGE = "required_language"
    private const val META_DETECTED_LANGUAGE = "detected_language"
    private const val META_LANGUAGE_CONFIDENCE = "language_confidence"
    private const val META_MIN_CONFIDENCE = "min_confidence"
    private const val META_RECOGNIZED_CHARS = "recognized_chars"
    private const val META_REASON = "reason"
    private const val META_FAIL_OPEN_REASON = "fail_open_reason"
  }
}
