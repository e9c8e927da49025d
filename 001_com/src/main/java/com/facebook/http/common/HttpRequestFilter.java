package com.facebook.http.common;

import com.facebook.http.iface.FbHttpRequest;

import org.apache.http.HttpRequest;

/** Changes outgoing requests, e.g. adds headers; registered in the injector's filter sets. */
public interface HttpRequestFilter {
  void filter(HttpRequest request, FbHttpRequest<?> fbHttpRequest);
}
