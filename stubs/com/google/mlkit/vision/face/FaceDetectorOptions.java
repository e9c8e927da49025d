// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit.vision.face): the face detector's
// settings; minFaceSize is the smallest face to report, as its width over the image's width. The
// stand-in has one speed, so the performance mode changes nothing.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
  public static final int PERFORMANCE_MODE_FAST = 1;

  final float minFaceSize;

  private FaceDetectorOptions(float minFaceSize) {
    this.minFaceSize = minFaceSize;
  }

  public static class Builder {
    private float mMinFaceSize = 0.1f;

    public Builder setPerformanceMode(int performanceMode) {
      return this;
    }

    public Builder setMinFaceSize(float minFaceSize) {
      mMinFaceSize = minFaceSize;
      return this;
    }

    public FaceDetectorOptions build() {
      return new FaceDetectorOptions(mMinFaceSize);
    }
  }
}
