@file:JvmName("TextConstraintKt")

package com.facebook.anna.mediavalidation.claims

import com.facebook.anna.mediavalidation.model.ModelCategory

/**
 * The [ModelCategory] whose text recognizer performs OCR for this
 * script.
 */
fun Script.modelCategory(): ModelCategory =
    when (this) {
      // No else branch: adding a Script constant fails to compile until it is mapped here.
      Script.LATIN -> ModelCategory.TEXT_RECOGNITION_LATIN
      Script.CHINESE -> ModelCategory.TEXT_RECOGNITION_CHINESE
      Script.JAPANESE -> ModelCategory.TEXT_RECOGNITION_JAPANESE
      Script.KOREAN -> ModelCategory.TEXT_RECOGNITION_KOREAN
      Script.DEVANAGARI -> ModelCategory.TEXT_RECOGNITION_DEVANAGARI
    }

/**
 * Maps a language code to the [Script] its text is written in. The base
 * language is compared case-insensitively (`zh` matches `zh-Hant`); an
 * unknown code is assumed Latin.
 */
fun scriptForLanguage(languageCode: String): Script {
  // lowercase() uses the root locale, so results don't vary with device locale; "ZH_tw" and
  // "zh-Hant" both reduce to "zh".
  val base = languageCode.lowercase().substringBefore('-').substringBefore('_')
  return when (base) {
    "zh" -> Script.CHINESE
    "ja" -> Script.JAPANESE
    "ko" -> Script.KOREAN
    "hi", "mr", "ne", "sa", "kok" -> Script.DEVANAGARI
    else -> Script.LATIN
  }
}
