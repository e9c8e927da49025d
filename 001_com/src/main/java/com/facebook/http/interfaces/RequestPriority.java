package com.facebook.http.interfaces;

/** How soon a request's result is needed, from a user waiting on it to none at all. */
public enum RequestPriority {
  INTERACTIVE,
  NON_INTERACTIVE,
  CAN_WAIT,
}
