package com.facebook.crudolib.net;

import com.facebook.crudolib.netengine.HttpEngineRequestBody;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

/** A body whose bytes are known up front, so its length is known too. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FixedRequestBody implements HttpEngineRequestBody {
  @Nullable private final String mContentType;
  private final byte[] mData;

  private FixedRequestBody(@Nullable String contentType, byte[] data) {
    mContentType = contentType;
    mData = data;
  }

  /** The text as UTF-8, with no Content-Type. */
  public static FixedRequestBody createWithoutContentType(String data) {
    return new FixedRequestBody(null, data.getBytes(StandardCharsets.UTF_8));
  }

  @Override
  @Nullable
  public String contentType() {
    return mContentType;
  }

  @Override
  public long contentLength() {
    return mData.length;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    out.write(mData);
  }
}
