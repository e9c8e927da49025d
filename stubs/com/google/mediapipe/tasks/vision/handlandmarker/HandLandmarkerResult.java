// Stand-in for MediaPipe's HandLandmarkerResult
// (com.google.mediapipe.tasks.vision.handlandmarker): the 21 landmarks of each detected hand.
package com.google.mediapipe.tasks.vision.handlandmarker;

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;

import java.util.List;

public class HandLandmarkerResult {
  private final List<List<NormalizedLandmark>> mLandmarks;

  HandLandmarkerResult(List<List<NormalizedLandmark>> landmarks) {
    mLandmarks = landmarks;
  }

  public List<List<NormalizedLandmark>> landmarks() {
    return mLandmarks;
  }
}
