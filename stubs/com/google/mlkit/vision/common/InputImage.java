// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common): the image handed to a
// detector, turned upright by its rotation.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class InputImage {
  private final Bitmap mBitmap;

  private InputImage(Bitmap bitmap) {
    mBitmap = bitmap;
  }

  public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
    if (rotationDegrees == 0) {
      return new InputImage(bitmap);
    }
    Matrix matrix = new Matrix();
    matrix.postRotate(rotationDegrees);
    return new InputImage(
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
  }

  public Bitmap getBitmapInternal() {
    return mBitmap;
  }
}
