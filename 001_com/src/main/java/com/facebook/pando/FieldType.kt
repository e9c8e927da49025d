package com.facebook.pando

/** The type of a selected field: singular or list, nullable or not. */
interface FieldType {
  interface SingularType : FieldType

  interface NullableType : FieldType

  interface NullableSingularType : NullableType, SingularType

  interface ListType<T : FieldType> : NullableType {
    val inner: T
  }

  interface NonnullType<T : FieldType> : SingularType {
    val inner: T
  }

  fun asNullable(): NullableType

  fun asSingular(): SingularType

  fun asNullableSingular(): NullableSingularType
}
