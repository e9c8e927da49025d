package com.facebook.crudolib.net;

import com.facebook.crudolib.netengine.HttpEngineResponse;

import java.io.IOException;

/** Turns a response into a value. */
public interface ResponseHandler<T> {
  T handleResponse(HttpEngineResponse response) throws IOException;
}
