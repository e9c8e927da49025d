/*
 * A sealed set of query selections, each giving a canonical template string and an accessor key
 * hash. The as* helpers narrow to one concrete kind, looking through skip and include wrappers and
 * returning null for anything else.
 */
package com.facebook.pando

sealed interface Selection {
  fun canonicalTemplate(): String

  fun acessorKeyHashCode(): Int

  // Skip/include wrappers are looked through to the selection they wrap.
  fun asScalarField(): ScalarField? =
      when (this) {
        is ScalarField -> this
        is SkipIfSelection -> inner.asScalarField()
        is IncludeIfSelection -> inner.asScalarField()
        else -> null
      }

  /**
   * Only skip and include wrappers are peeled, so a RequiredSelection around a field falls to
   * null.
   */
  fun asLinkedField(): LinkedField? =
      when (this) {
        is LinkedField -> this
        is SkipIfSelection -> inner.asLinkedField()
        is IncludeIfSelection -> inner.asLinkedField()
        else -> null
      }

  fun asSpreadSelection(): SpreadSelection? =
      when (this) {
        is SpreadSelection -> this
        is SkipIfSelection -> inner.asSpreadSelection()
        is IncludeIfSelection -> inner.asSpreadSelection()
        else -> null
      }
}
