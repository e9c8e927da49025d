package com.facebook.inject

/** Declares a set binding that other modules add to; the declaration's own body is never used. */
@Retention(AnnotationRetention.BINARY) annotation class DeclareMultiBinding
