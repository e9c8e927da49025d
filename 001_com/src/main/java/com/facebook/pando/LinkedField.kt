package com.facebook.pando

/** A field whose value is an object with selections of its own. */
class LinkedField(val name: String, val selections: List<Selection>) : Selection {
  override fun canonicalTemplate(): String =
      name + selections.joinToString(",", "{", "}") { it.canonicalTemplate() }

  override fun acessorKeyHashCode(): Int = name.hashCode()
}
