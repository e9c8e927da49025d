package com.facebook.http.iface;

/** Whether a request may be sent again safely after a failure part-way. */
public enum RequestIdempotency {
  CONSERVATIVE,
  RETRY_SAFE,
}
