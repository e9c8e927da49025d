// Stand-in for MediaPipe's BitmapImageBuilder (com.google.mediapipe.framework.image): wraps a
// Bitmap as an MPImage.
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public class BitmapImageBuilder {
  private final Bitmap mBitmap;

  public BitmapImageBuilder(Bitmap bitmap) {
    mBitmap = bitmap;
  }

  public MPImage build() {
    return new MPImage(mBitmap);
  }
}
