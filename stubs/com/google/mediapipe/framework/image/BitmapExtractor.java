// Stand-in for MediaPipe's BitmapExtractor (com.google.mediapipe.framework.image): the Bitmap
// that an MPImage holds.
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public class BitmapExtractor {
  private BitmapExtractor() {}

  public static Bitmap extract(MPImage image) {
    return image.bitmap;
  }
}
