/*
 * Abstract base for a body that wraps another body: content type and length come straight from the
 * wrapped body, writing is left to subclasses, and release() releases the wrapped body only when
 * it implements Releasable.
 */
package com.facebook.crudolib.netfb;

import com.facebook.crudolib.net.Releasable;
import com.facebook.crudolib.netengine.HttpEngineRequestBody;
import com.facebook.infer.annotation.Nullsafe;

/** Convenience for creating wrappers of a RequestBody while implementing releasable. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class RequestBodyWrapper implements HttpEngineRequestBody, Releasable {

  private HttpEngineRequestBody mBody;

  protected RequestBodyWrapper(HttpEngineRequestBody body) {
    mBody = body;
  }

  public HttpEngineRequestBody getRequestBody() {
    return mBody;
  }

  @Override
  public String contentType() {
    return mBody.contentType();
  }

  @Override
  public long contentLength() {
    return mBody.contentLength();
  }

  @Override
  public void release() {
    HttpEngineRequestBody body = mBody;

    if ((body != null) && (body instanceof Releasable)) {
      ((Releasable) body).release();
    }
  }
}
