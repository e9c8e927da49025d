package com.facebook.anna.mediavalidation.checks.text

/**
 * Summary of the outcome of [LanguageMatcher.identify]. When a candidate matches the required
 * language, [detectedLanguage] is that candidate's BCP-47 tag (e.g. `"en"`, `"id"`) and
 * [confidence] is its confidence. When no candidate matches, [detectedLanguage] carries the first
 * candidate's tag and [confidence] is `0.0`. When the classifier could not determine a language
 * (no candidates, ML Kit failure), this is ML Kit's sentinel `"und"` and [confidence] is `0.0`.
 */
data class LanguageMatch(
    val detectedLanguage: String,
    val confidence: Float,
) {
  companion object {
    /**
     * Data-class equality means any LanguageMatch("und", 0f), such as identify's empty-candidate
     * result, equals this value.
     */
    val NOT_DETECTED: LanguageMatch = LanguageMatch(detectedLanguage = "und", confidence = 0f)
  }
}
