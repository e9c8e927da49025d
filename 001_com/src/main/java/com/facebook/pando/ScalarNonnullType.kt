/*
 * Non-null wrapper around a nullable scalar type, which makes it singular.
 */
package com.facebook.pando

class ScalarNonnullType(
  override val inner: ScalarType.Nullable
) : FieldType.NonnullType<ScalarType.Nullable>, ScalarType.Singular
