package com.meta.kotlin

/** The outcome of work that either gave a value or failed with an error of type E. */
sealed class Try<out T, out E : Throwable> {
  data class Success<out T>(val value: T) : Try<T, Nothing>()

  data class Failure<out E : Throwable>(val error: E) : Try<Nothing, E>()
}
