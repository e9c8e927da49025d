package com.facebook.anna.mediavalidation.checks.text

import com.facebook.debug.log.BLog
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.languageid.LanguageIdentifier
import java.util.concurrent.TimeUnit

/**
 * Language identifier for the detected text. Return a [LanguageMatch] summarising
 * the first candidate that matches the required language; when no candidate's tag
 * matches, the result has `confidence = 0f` but still carries the first candidate
 * for operator visibility.
 *
 * Format convention: `"en"` and `"en-US"` both match required `"en"`.
 * `"zh-Hans"` matches `"zh"`.
 */
class LanguageMatcher(
    internal val identifierProvider: () -> LanguageIdentifier? = { LanguageIdentifierWrapper.get() },
) {

    /**
     * Looks for a candidate matching [requiredLanguage].
     * Never throws. Returns [LanguageMatch.NOT_DETECTED] when the identifier is
     * unavailable or on any throwable from the Task, and a `"und"` match with zero
     * confidence when ML Kit has no candidates.
     */
    fun identify(
        text: String,
        requiredLanguage: String,
    ): LanguageMatch {
        // A null provider result returns NOT_DETECTED without logging.
        val identifier = identifierProvider() ?: return LanguageMatch.NOT_DETECTED
        return try {
            val task = identifier.identifyPossibleLanguages(text)
            // Blocks the caller for up to 5 seconds. A timeout, a failed task or a null result
            // (via !!) throws, and the catch below handles it.
            val candidates = Tasks.await(task, LANG_ID_TIMEOUT_SECONDS, TimeUnit.SECONDS)!!
            // The first match in list order wins, even if a later match has higher confidence.
            val matched = candidates.firstOrNull { matchesRequired(it.languageTag, requiredLanguage) }
            if (matched != null) {
                LanguageMatch(detectedLanguage = matched.languageTag, confidence = matched.confidence)
            } else {
                val top = candidates.firstOrNull()
                // An empty candidate list gives "und" with 0f, equal to NOT_DETECTED.
                LanguageMatch(detectedLanguage = top?.languageTag ?: "und", confidence = 0f)
            }
        } catch (t: Throwable) {
            BLog.e(TAG, "Language ID threw", t)
            LanguageMatch.NOT_DETECTED
        }
    }

    internal fun matchesRequired(
        detected: String,
        required: String,
    ): Boolean {
        val detectedNorm = normalizeLegacyCode(detected)
        val requiredNorm = normalizeLegacyCode(required)
        // The prefix needs the dash, so "en" matches "en-US" but not "eng". For example, detected
        // "iw-IL" becomes "he-IL" and matches required "he".
        return detectedNorm.equals(requiredNorm, ignoreCase = true) ||
            detectedNorm.startsWith("$requiredNorm-", ignoreCase = true)
    }

    /**
     * Maps legacy ISO 639 language codes to their modern BCP-47 equivalents, keeping any
     * subtag suffix. Tags without a legacy primary code are returned unchanged.
     */
    internal fun normalizeLegacyCode(tag: String): String {
        val dashIdx = tag.indexOf('-')
        val primary = if (dashIdx >= 0) tag.substring(0, dashIdx) else tag
        // Only the primary subtag is lowercased for lookup. An unmapped tag comes back unchanged,
        // case included.
        val mapped = LEGACY_TO_MODERN[primary.lowercase()] ?: return tag
        // The suffix keeps its leading dash, so "IN-ID" becomes "id" + "-ID" = "id-ID".
        val suffix = if (dashIdx >= 0) tag.substring(dashIdx) else ""
        return mapped + suffix
    }

    private companion object {
        const val TAG = "LanguageMatcher"

        // ISO 639-1 legacy → modern codes for Hebrew, Indonesian and Yiddish.
        val LEGACY_TO_MODERN = mapOf("iw" to "he", "in" to "id", "ji" to "yi")

        // Upper bound on waiting for ML Kit's Task, so the worker never awaits forever.
        const val LANG_ID_TIMEOUT_SECONDS = 5L
    }
}
