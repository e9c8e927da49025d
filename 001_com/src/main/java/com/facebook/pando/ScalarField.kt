package com.facebook.pando

/** A leaf field of a selection. */
class ScalarField(val name: String, val type: ScalarType) : Selection {
  override fun canonicalTemplate(): String = name

  override fun acessorKeyHashCode(): Int = name.hashCode()
}
