// Stand-in for CameraX's Preview (androidx.camera.core, not served): the live view of the camera;
// the stand-in camera streams no frames to it.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import javax.annotation.Nullable;

public final class Preview extends UseCase {
  private Preview() {}

  public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {}

  /** Where the preview's frames go, such as a PreviewView. */
  public interface SurfaceProvider {}

  public static final class Builder {
    public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
      return this;
    }

    public Preview build() {
      return new Preview();
    }
  }
}
