package com.facebook.videolite.transcoder

/**
 * Collects the failures of a cleanup that must run to its end: the first failure is kept and later
 * ones are added to it as suppressed, to be thrown once everything ran.
 */
class ExceptionContext {
  /** Something that can be released. */
  fun interface Releasable {
    @Throws(Exception::class) fun release()
  }

  var throwable: Throwable? = null
    private set

  fun with(t: Throwable) {
    val first = throwable
    if (first == null) {
      throwable = t
    } else if (first !== t) {
      first.addSuppressed(t)
    }
  }

  /** A releasable whose release failures are collected here instead of thrown. */
  fun asReleasable(releasable: Releasable): Releasable = Releasable {
    try {
      releasable.release()
    } catch (t: Throwable) {
      with(t)
    }
  }

  @Throws(Throwable::class)
  fun throwIfNeeded() {
    throwable?.let { throw it }
  }
}
