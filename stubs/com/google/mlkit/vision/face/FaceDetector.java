// Stand-in for ML Kit's FaceDetector (com.google.mlkit.vision.face), without its model: a face is
// a skin-tone region of an upright oval's proportions with two darker eye spots in its upper
// half, at least minFaceSize of the image's width wide. The Task comes back already completed.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.SkinRegions;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable {
  private final FaceDetectorOptions mOptions;
  private volatile boolean mClosed;

  FaceDetector(FaceDetectorOptions options) {
    mOptions = options;
  }

  public Task<List<Face>> process(InputImage image) {
    if (mClosed) {
      return Tasks.forException(new IllegalStateException("The face detector is closed"));
    }
    Bitmap bitmap = image.getBitmapInternal();
    List<Face> faces = new ArrayList<>();
    for (SkinRegions.Region region : SkinRegions.find(bitmap)) {
      if (region.faceShaped
          && region.hasEyeSpots
          && region.box.width() >= mOptions.minFaceSize * bitmap.getWidth()) {
        Rect box = new Rect();
        region.box.round(box);
        faces.add(new Face(box));
      }
    }
    return Tasks.forResult(faces);
  }

  @Override
  public void close() {
    mClosed = true;
  }
}
