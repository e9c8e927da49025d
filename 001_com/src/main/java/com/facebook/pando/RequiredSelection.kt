/*
 * Marks a selection with a required action; template and key hash come unchanged from the wrapped
 * selection.
 */
package com.facebook.pando

class RequiredSelection(val action: RequiredAction, override val inner: Selection) : SelectionWithInner {
  override fun canonicalTemplate(): String = inner.canonicalTemplate()

  override fun acessorKeyHashCode(): Int = inner.acessorKeyHashCode()
}
