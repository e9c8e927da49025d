package com.facebook.crudolib.netfb;

import java.io.IOException;

/** A response body that should have been a JSON object and could not be read as one. */
public class InvalidJsonException extends IOException {
  private static final long serialVersionUID = 1L;

  public InvalidJsonException(Throwable cause) {
    super(cause);
  }
}
