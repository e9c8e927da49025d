package com.facebook.kinject

/**
 * The body of a declaration-only module function, such as a @DeclareMultiBinding set: the
 * injector never calls it.
 */
fun <T> IGNORED(): T = throw UnsupportedOperationException("declaration only")
