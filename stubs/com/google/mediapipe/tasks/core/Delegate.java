// Stand-in for MediaPipe's Delegate (com.google.mediapipe.tasks.core): the processor that runs a
// task's model.
package com.google.mediapipe.tasks.core;

public enum Delegate {
  CPU,
  GPU,
}
