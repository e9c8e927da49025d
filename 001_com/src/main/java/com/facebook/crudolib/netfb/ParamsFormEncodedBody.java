/*
 * Wraps a params collection as an application/x-www-form-urlencoded request body whose length is
 * reported as unknown. writeTo encodes the collection onto the stream, and release() releases the
 * collection, so the body owns it once constructed.
 */
package com.facebook.crudolib.netfb;

import com.facebook.crudolib.net.Releasable;
import com.facebook.crudolib.netengine.HttpEngineRequestBody;
import com.facebook.crudolib.params.ParamsCollection;
import com.facebook.crudolib.params.ParamsFormEncoder;
import com.facebook.crudolib.text.AsciiOutputStreamWriter;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.OutputStream;

/** Basic "encoded as key-value-pairs" body. */
@Nullsafe(Nullsafe.Mode.LOCAL)
/* package */ class ParamsFormEncodedBody implements HttpEngineRequestBody, Releasable {

  private final ParamsCollection mParams;

  public ParamsFormEncodedBody(ParamsCollection params) {
    mParams = params;
  }

  @Override
  public String contentType() {
    return "application/x-www-form-urlencoded";
  }

  @Override
  public long contentLength() {
    return -1;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    AsciiOutputStreamWriter writer = new AsciiOutputStreamWriter(out);
    // Sets the form encoder on the collection itself before each write, so the collection keeps
    // this encoder after writing.
    mParams.setEncoder(ParamsFormEncoder.getInstance());
    mParams.encode(writer);
  }

  @Override
  public void release() {
    mParams.release();
  }
}
