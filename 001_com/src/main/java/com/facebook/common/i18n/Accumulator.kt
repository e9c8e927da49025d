package com.facebook.common.i18n

/**
 * An Appendable that a Formatter writes into; [flush] returns what was appended since the last
 * flush and starts over, so one Formatter can be reused pass after pass.
 */
class Accumulator(capacity: Int) : Appendable {
  private val builder = StringBuilder(capacity)

  override fun append(csq: CharSequence?): Appendable = apply { builder.append(csq) }

  override fun append(csq: CharSequence?, start: Int, end: Int): Appendable = apply {
    builder.append(csq, start, end)
  }

  override fun append(c: Char): Appendable = apply { builder.append(c) }

  fun flush(): String {
    val result = builder.toString()
    builder.setLength(0)
    return result
  }
}
