package com.facebook.http.entity.mime;

import com.facebook.infer.annotation.Nullsafe;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/** A multipart body; its length is unknown when one of its parts is streamed. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MultipartEntityWithProgressListener extends HttpEntityWrapper {
  public MultipartEntityWithProgressListener(HttpEntity multipartBody) {
    super(multipartBody);
  }
}
