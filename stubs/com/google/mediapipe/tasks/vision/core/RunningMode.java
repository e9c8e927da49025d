// Stand-in for MediaPipe's RunningMode (com.google.mediapipe.tasks.vision.core): how a vision
// task gets its input; IMAGE is one still image a call.
package com.google.mediapipe.tasks.vision.core;

public enum RunningMode {
  IMAGE,
}
