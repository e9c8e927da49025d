/*
 * Scalar types form a sealed hierarchy in which the list and non-null wrappers are peeled away by
 * the conversion methods below.
 */
package com.facebook.pando

sealed interface ScalarType : FieldType {
    sealed interface Singular : ScalarType, FieldType.SingularType

    sealed interface Nullable : ScalarType, FieldType.NullableType

    sealed interface NullableSingular : Nullable, Singular, FieldType.NullableSingularType

    /**
     * Strips one non-null layer; a list is already Nullable and is returned as is.
     */
    override fun asNullable(): Nullable =
        when (this) {
          is ScalarNonnullType -> inner
          is Nullable -> this
        }

    /**
     * The non-null branch is tested before Singular, so a non-null list of non-null elements
     * reduces all the way to the element's nullable singular form.
     */
    override fun asSingular(): ScalarType.Singular =
        when (this) {
          is ScalarListType -> inner.asSingular()
          is ScalarNonnullType -> inner.asSingular()
          is ScalarType.Singular -> this
        }

    override fun asNullableSingular(): ScalarType.NullableSingular =
        when (this) {
          is ScalarListType -> inner.asNullableSingular()
          is ScalarNonnullType -> inner.asNullableSingular()
          is ScalarType.NullableSingular -> this
        }
}
