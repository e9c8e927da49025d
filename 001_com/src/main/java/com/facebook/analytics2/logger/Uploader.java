package com.facebook.analytics2.logger;

import com.facebook.analytics2.uploader.UploadExtraParams;
import com.facebook.analytics2.uploader.UploadJob;
import com.facebook.analytics2.uploader.UploaderCallback;

import javax.annotation.Nullable;

/**
 * Sends one batch and tells the callback how it went. Analytics2Logger builds its uploader through
 * a public constructor taking a Context.
 */
public interface Uploader {
  void upload(
      UploadJob job, UploaderCallback callback, @Nullable UploadExtraParams uploadExtraParams);
}
