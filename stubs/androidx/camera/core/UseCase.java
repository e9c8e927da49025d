// Stand-in for CameraX's UseCase (androidx.camera.core, not served): what a camera is bound to.
package androidx.camera.core;

import java.io.File;

import javax.annotation.Nullable;

public abstract class UseCase {
  @Nullable private File mCameraFile;

  /** Set by the provider: the sensor file of the camera bound to, or null once unbound. */
  public void setCameraFile(@Nullable File cameraFile) {
    mCameraFile = cameraFile;
  }

  @Nullable
  protected File getCameraFile() {
    return mCameraFile;
  }
}
