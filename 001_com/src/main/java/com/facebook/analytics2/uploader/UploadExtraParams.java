package com.facebook.analytics2.uploader;

import java.util.Map;

/** Form fields sent beside the batch. */
public class UploadExtraParams {
  public final Map<String, String> params;

  public UploadExtraParams(Map<String, String> params) {
    this.params = params;
  }
}
