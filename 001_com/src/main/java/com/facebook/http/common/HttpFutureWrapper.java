/*
 * Pairs a request's future with the original request and the processor that runs it, so callers
 * can cancel the request or change its priority later. Both of those operations are keyed on the
 * original request object, not on the future.
 */
package com.facebook.http.common;

import com.facebook.http.iface.FbHttpRequest;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.tigon.requestprioritization.FBHttpPriorityContext;
import com.google.common.util.concurrent.ListenableFuture;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class HttpFutureWrapper<T> {

  private ListenableFuture<T> mFuture;
  private FbHttpRequest<T> mOriginalRequest;
  private FbHttpRequestProcessor mProcessor;

  public HttpFutureWrapper(
      FbHttpRequest<T> originalRequest,
      ListenableFuture<T> future,
      FbHttpRequestProcessor processor) {
    this.mOriginalRequest = originalRequest;
    this.mFuture = future;
    this.mProcessor = processor;
  }

  public ListenableFuture<T> getFuture() {
    return mFuture;
  }

  public void cancel() {
    mProcessor.cancelRequest(mOriginalRequest);
  }

  /**
   * Derives the priority context from the original request, changes only its viewport distance,
   * and hands it back to the processor for that same request.
   */
  public void updateDistanceToViewport(int distanceToViewport) {
    FBHttpPriorityContext updatedOptions =
        FBHttpPriorityContext.contextFromRequest(mOriginalRequest);
    updatedOptions.setDistanceToViewport(distanceToViewport);
    mProcessor.updateHttpPriorityContext(mOriginalRequest, updatedOptions);
  }
}
