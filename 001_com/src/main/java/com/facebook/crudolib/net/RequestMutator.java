package com.facebook.crudolib.net;

import com.facebook.crudolib.netengine.HttpEngineRequest;

/** Changes each request before it is sent, e.g. to add a header. */
public interface RequestMutator {
  void mutateRequest(HttpEngineRequest.Builder request);
}
