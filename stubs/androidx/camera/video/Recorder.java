// Stand-in for CameraX's Recorder (androidx.camera.video, not served): records its camera into a
// MediaStore row.
package androidx.camera.video;

import android.content.Context;

import java.io.File;

import javax.annotation.Nullable;

public final class Recorder implements VideoOutput {
  @Nullable private volatile File mCameraFile;

  private Recorder() {}

  @Override
  public void setCameraFile(@Nullable File cameraFile) {
    mCameraFile = cameraFile;
  }

  public PendingRecording prepareRecording(Context context, MediaStoreOutputOptions outputOptions) {
    return new PendingRecording(mCameraFile, outputOptions);
  }

  public static final class Builder {
    /**
     * The selector is ignored in this stub; in CameraX it picks the recording's resolution.
     */
    public Builder setQualitySelector(QualitySelector qualitySelector) {
      return this;
    }

    public Recorder build() {
      return new Recorder();
    }
  }
}
