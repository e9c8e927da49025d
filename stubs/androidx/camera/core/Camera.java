// Stand-in for CameraX's Camera (androidx.camera.core, not served): a camera bound to use cases.
package androidx.camera.core;

public interface Camera {
  CameraControl getCameraControl();
}
