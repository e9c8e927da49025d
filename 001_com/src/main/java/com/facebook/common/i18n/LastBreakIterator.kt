/*
 * Yields ever shorter prefixes of a text, cutting at word boundaries that fall on a non-letter,
 * non-digit character and walking backward from the end. An empty string is returned once none
 * remain.
 */
package com.facebook.common.i18n

import java.text.BreakIterator

class LastBreakIterator(charSequence: CharSequence?) {
  private val text: CharSequence
  private val breakIterator: BreakIterator
  private fun isDelimiter(idx: Int): Boolean {
    return !Character.isLetterOrDigit(text[idx])
  }

  /** @return the text up to the next delimiter found from the end */
  operator fun next(): CharSequence {
    var iPrevious: Int = breakIterator.previous()
    while (iPrevious != BreakIterator.DONE) {
      if (isDelimiter(iPrevious)) {
        // A delimiter preceded by another delimiter is passed over, so the cut lands at the first
        // delimiter of a run: for "a, b" boundary 2 is skipped and "a" is returned.
        if (iPrevious - 1 != -1 && isDelimiter(iPrevious - 1)) {
          iPrevious = breakIterator.previous()
          continue
        }
        return text.subSequence(0, iPrevious)
      }
      iPrevious = breakIterator.previous()
    }
    return ""
  }

  init {
    text = charSequence ?: ""
    breakIterator = BreakIterator.getWordInstance()
    breakIterator.setText(text.toString())
    breakIterator.last()
  }
}
