// Stand-in for CameraX's VideoOutput (androidx.camera.video, not served): what a VideoCapture
// records into.
package androidx.camera.video;

import java.io.File;

import javax.annotation.Nullable;

public interface VideoOutput {
  /** Set by the VideoCapture: the sensor file of its camera, or null once unbound. */
  void setCameraFile(@Nullable File cameraFile);
}
