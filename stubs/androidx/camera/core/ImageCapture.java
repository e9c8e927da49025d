// Stand-in for CameraX's ImageCapture (androidx.camera.core, not served): takes a picture with the
// camera it is bound to, whose sensor is a file (ProcessCameraProvider.setCameraFile): the picture
// is a copy of that file, saved where the output options say, and the callback runs on the
// executor.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ImageCapture extends UseCase {
  public static final int CAPTURE_MODE_ZERO_SHUTTER_LAG = 2;

  public static final int FLASH_MODE_ON = 1;
  public static final int FLASH_MODE_OFF = 2;

  private int mFlashMode;

  private ImageCapture(Builder builder) {
    mFlashMode = builder.mFlashMode;
  }

  public int getFlashMode() {
    return mFlashMode;
  }

  public void setFlashMode(int flashMode) {
    mFlashMode = flashMode;
  }

  public void takePicture(
      OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
    @Nullable File sensor = getCameraFile();
    executor.execute(
        () -> {
          if (sensor == null) {
            callback.onError(new ImageCaptureException("No camera is bound", null));
            return;
          }
          try {
            Files.copy(
                sensor.toPath(),
                outputFileOptions.mFile.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
            callback.onImageSaved(new OutputFileResults());
          } catch (IOException e) {
            callback.onError(new ImageCaptureException("Cannot save the picture", e));
          }
        });
  }

  public interface OnImageSavedCallback {
    void onImageSaved(OutputFileResults outputFileResults);

    void onError(ImageCaptureException exception);
  }

  public static final class OutputFileOptions {
    private final File mFile;

    private OutputFileOptions(File file) {
      mFile = file;
    }

    public static final class Builder {
      private final File mFile;

      public Builder(File file) {
        mFile = file;
      }

      public OutputFileOptions build() {
        return new OutputFileOptions(mFile);
      }
    }
  }

  /** What a saved picture gives; the picture is at the output options' file. */
  public static final class OutputFileResults {}

  public static final class Builder {
    private int mFlashMode = FLASH_MODE_OFF;

    public Builder setCaptureMode(int captureMode) {
      return this;
    }

    public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
      return this;
    }

    public Builder setFlashMode(int flashMode) {
      mFlashMode = flashMode;
      return this;
    }

    public ImageCapture build() {
      return new ImageCapture(this);
    }
  }
}
