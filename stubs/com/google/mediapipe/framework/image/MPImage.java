// Stand-in for MediaPipe's MPImage (com.google.mediapipe.framework.image): the image handed to a
// vision task, here always held as a Bitmap.
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public class MPImage {
  final Bitmap bitmap;

  MPImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
