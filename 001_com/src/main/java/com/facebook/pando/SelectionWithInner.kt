/*
 * Common interface for selections that wrap exactly one other selection.
 */
package com.facebook.pando

sealed interface SelectionWithInner : Selection {
  val inner: Selection
}
