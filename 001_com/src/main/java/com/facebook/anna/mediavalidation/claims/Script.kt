package com.facebook.anna.mediavalidation.claims

/**
 * Supported scripts/languages for text language requirements.
 */
enum class Script {
    /**
     * The parser never maps requiredLanguage onto these values.
     */
    LATIN,       // English, Indonesian, Vietnamese, etc.
    CHINESE,     // Simplified and Traditional
    JAPANESE,    // Hiragana, Katakana, some Kanji
    KOREAN,      // Hangul
    DEVANAGARI,  // Hindi, etc.
}
