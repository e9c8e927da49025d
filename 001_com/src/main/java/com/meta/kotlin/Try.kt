package com.meta.kotlin

/** The outcome of work that either gave a value or threw. */
sealed class Try<out T> {
  data class Success<out T>(val value: T) : Try<T>()

  data class Failure(val error: Throwable) : Try<Nothing>()
}
