package com.facebook.videolite.logView

/** Receives videolite's reported problems under a category. */
interface LogViewReporter {
  fun report(category: String, message: String, throwable: Throwable?)
}
