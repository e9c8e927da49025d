// Stand-in for MediaPipe's HandLandmarker (com.google.mediapipe.tasks.vision.handlandmarker),
// without its model: a hand is a skin-tone region without eye spots (those are faces) covering
// at least 1% of the frame, the largest first, up to numHands. Its 21 landmarks lie over the
// region's box: the wrist at the bottom middle, then four joints up each finger, thumb to pinky.
// The confidence settings have no counterpart here.
package com.google.mediapipe.tasks.vision.handlandmarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.google.mediapipe.framework.image.BitmapExtractor;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mlkit.vision.common.internal.SkinRegions;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class HandLandmarker implements Closeable {
  private static final float MIN_HAND_SHARE = 0.01f;

  private final int mNumHands;
  private volatile boolean mClosed;

  private HandLandmarker(int numHands) {
    mNumHands = numHands;
  }

  public static HandLandmarker createFromOptions(Context context, HandLandmarkerOptions options) {
    return new HandLandmarker(options.numHands);
  }

  public HandLandmarkerResult detect(MPImage image) {
    if (mClosed) {
      throw new IllegalStateException("The hand landmarker is closed");
    }
    Bitmap bitmap = BitmapExtractor.extract(image);
    List<List<NormalizedLandmark>> hands = new ArrayList<>();
    for (SkinRegions.Region region : SkinRegions.find(bitmap)) {
      if (hands.size() < mNumHands && !region.hasEyeSpots && region.frameShare >= MIN_HAND_SHARE) {
        hands.add(landmarks(region.box, bitmap.getWidth(), bitmap.getHeight()));
      }
    }
    return new HandLandmarkerResult(hands);
  }

  private static List<NormalizedLandmark> landmarks(RectF box, int width, int height) {
    List<NormalizedLandmark> landmarks = new ArrayList<>(21);
    landmarks.add(NormalizedLandmark.create(box.centerX() / width, box.bottom / height, 0f));
    for (int finger = 0; finger < 5; finger++) {
      float x = box.left + box.width() * (0.1f + 0.2f * finger);
      for (int joint = 1; joint <= 4; joint++) {
        float y = box.bottom - box.height() * 0.25f * joint;
        // z is 0 for every landmark in this stub, whereas MediaPipe gives each landmark a depth
        // measured from the wrist's.
        landmarks.add(NormalizedLandmark.create(x / width, y / height, 0f));
      }
    }
    return landmarks;
  }

  @Override
  public void close() {
    mClosed = true;
  }

  public static class HandLandmarkerOptions {
    final int numHands;

    private HandLandmarkerOptions(int numHands) {
      this.numHands = numHands;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static class Builder {
      private int mNumHands = 1;

      /**
       * This stub drops the base options, so no model is read and creating the landmarker never
       * fails on a bad model, as MediaPipe's can.
       */
      public Builder setBaseOptions(BaseOptions baseOptions) {
        return this;
      }

      public Builder setNumHands(int numHands) {
        mNumHands = numHands;
        return this;
      }

      public Builder setMinHandDetectionConfidence(float confidence) {
        return this;
      }

      public Builder setMinHandPresenceConfidence(float confidence) {
        return this;
      }

      public Builder setMinTrackingConfidence(float confidence) {
        return this;
      }

      public Builder setRunningMode(RunningMode runningMode) {
        return this;
      }

      public HandLandmarkerOptions build() {
        return new HandLandmarkerOptions(mNumHands);
      }
    }
  }
}
