package com.facebook.crudolib.netfb;

import java.io.IOException;

/** A response with an error status (400 or above) that carried no recognized API error. */
public class HttpResponseException extends IOException {
  private static final long serialVersionUID = 1L;

  private final int mStatusCode;

  public HttpResponseException(int statusCode, String message) {
    super(message);
    mStatusCode = statusCode;
  }

  public int getStatusCode() {
    return mStatusCode;
  }
}
