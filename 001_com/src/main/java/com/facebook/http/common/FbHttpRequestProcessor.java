package com.facebook.http.common;

import com.facebook.http.iface.FbHttpRequest;
import com.facebook.tigon.requestprioritization.FBHttpPriorityContext;

/** Runs the app's HTTP requests; a running request can be cancelled or reprioritized. */
public interface FbHttpRequestProcessor {
  void cancelRequest(FbHttpRequest<?> request);

  void updateHttpPriorityContext(FbHttpRequest<?> request, FBHttpPriorityContext context);
}
