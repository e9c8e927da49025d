/*
 * Wraps a selection in an include directive: the template gets the directive appended, while the
 * accessor key stays the inner selection's.
 */
package com.facebook.pando

/** The inner selection under @include(if: $variable). */
class IncludeIfSelection(val variable: String, override val inner: Selection) : SelectionWithInner {
  override fun canonicalTemplate(): String = inner.canonicalTemplate() + "@include(if:$" + variable + ")"

  override fun acessorKeyHashCode(): Int = inner.acessorKeyHashCode()
}
