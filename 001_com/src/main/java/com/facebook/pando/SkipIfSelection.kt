/*
 * Wraps a selection in a skip directive: the template gets the directive appended, while the
 * accessor key stays the inner one's.
 */
package com.facebook.pando

/** The inner selection under @skip(if: $variable). */
class SkipIfSelection(val variable: String, override val inner: Selection) : SelectionWithInner {
  override fun canonicalTemplate(): String = inner.canonicalTemplate() + "@skip(if:$" + variable + ")"

  override fun acessorKeyHashCode(): Int = inner.acessorKeyHashCode()
}
