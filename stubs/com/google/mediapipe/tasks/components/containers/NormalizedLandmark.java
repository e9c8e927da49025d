// Stand-in for MediaPipe's NormalizedLandmark (com.google.mediapipe.tasks.components.containers):
// one landmark, its x and y as shares of the image's width and height.
package com.google.mediapipe.tasks.components.containers;

public class NormalizedLandmark {
  private final float mX;
  private final float mY;
  private final float mZ;

  private NormalizedLandmark(float x, float y, float z) {
    mX = x;
    mY = y;
    mZ = z;
  }

  public static NormalizedLandmark create(float x, float y, float z) {
    return new NormalizedLandmark(x, y, z);
  }
}
