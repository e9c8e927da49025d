package com.facebook.analytics2.uploader;

/** How an upload ended: a batch is deleted after success and kept after failure. */
public interface UploaderCallback {
  void onSuccess();

  void onFailure(Throwable error);
}
