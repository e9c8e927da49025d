/*
 * List of scalar elements; the list type itself counts as nullable.
 */
package com.facebook.pando

class ScalarListType(
  override val inner: ScalarType
) : FieldType.ListType<ScalarType>, ScalarType.Nullable
