package com.facebook.anna.mediavalidation.checks.text

/**
 * Result of an OCR pass over a frame. [text] is the ML Kit-extracted text (concatenated blocks
 * separated by single spaces); [blockCount] is the number of text blocks ML Kit identified.
 */
data class OcrResult(
    val text: String,
    val blockCount: Int,
) {
  companion object {
    /**
     * Also returned on failure, so callers cannot tell "no text" from an error.
     */
    fun empty(): OcrResult = OcrResult(text = "", blockCount = 0)
  }
}
