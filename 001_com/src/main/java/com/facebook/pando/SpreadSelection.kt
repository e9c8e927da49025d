package com.facebook.pando

/** Selections that apply when the object is of the given type. */
class SpreadSelection(val typeCondition: String, val selections: List<Selection>) : Selection {
  override fun canonicalTemplate(): String =
      "...on " + typeCondition + selections.joinToString(",", "{", "}") { it.canonicalTemplate() }

  override fun acessorKeyHashCode(): Int = typeCondition.hashCode()
}
