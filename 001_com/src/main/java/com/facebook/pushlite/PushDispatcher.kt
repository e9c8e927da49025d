package com.facebook.pushlite

/** Where a push that passed the pipeline goes to be shown. */
interface PushDispatcher {
  /**
   * Hands on the push's data as a JSON object of its key/value pairs (title, message, ...); false
   * when it could not be shown.
   */
  fun onMessage(dataString: String?): Boolean
}
