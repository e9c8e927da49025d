// Stand-in for MediaPipe's BaseOptions (com.google.mediapipe.tasks.core): a task's model asset
// and delegate; as in MediaPipe, building without a model asset fails.
package com.google.mediapipe.tasks.core;

import java.nio.ByteBuffer;

public class BaseOptions {
  private BaseOptions() {}

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private ByteBuffer mModelAssetBuffer;

    public Builder setDelegate(Delegate delegate) {
      return this;
    }

    public Builder setModelAssetBuffer(ByteBuffer modelAssetBuffer) {
      mModelAssetBuffer = modelAssetBuffer;
      return this;
    }

    public BaseOptions build() {
      if (mModelAssetBuffer == null) {
        throw new IllegalArgumentException("Please specify the model asset buffer");
      }
      return new BaseOptions();
    }
  }
}
