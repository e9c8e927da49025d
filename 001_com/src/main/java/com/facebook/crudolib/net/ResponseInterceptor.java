package com.facebook.crudolib.net;

import com.facebook.crudolib.netengine.HttpEngineResponse;

import java.io.IOException;

/** Sees each response before the request's callback; throwing turns it into a failure. */
public interface ResponseInterceptor {
  void onResponse(AppRequest request, HttpEngineResponse httpResponse) throws IOException;
}
