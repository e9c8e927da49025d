// Stand-in for ML Kit's Face (com.google.mlkit.vision.face): one detected face and its box.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
  private final Rect mBoundingBox;

  Face(Rect boundingBox) {
    mBoundingBox = boundingBox;
  }

  public Rect getBoundingBox() {
    return mBoundingBox;
  }
}
