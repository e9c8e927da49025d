package com.meta.foa.sessionscoped

/** Makes the object that a session-scoped lookup falls back to. */
fun interface SupplierWrapper {
  fun get(): Any
}
