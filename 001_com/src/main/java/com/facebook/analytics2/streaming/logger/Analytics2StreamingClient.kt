package com.facebook.analytics2.streaming.logger

import android.content.Context
import com.facebook.realtime.requeststream.api.RequestStreamClient

/**
 * Creation of the RequestStreamClient sits behind this interface, so callers depend only on it.
 */
interface Analytics2StreamingClient {
  /** Initializes and returns a [RequestStreamClient] for the given context. */
  fun init(context: Context): RequestStreamClient
}
