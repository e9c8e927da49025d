// Stand-in for CameraX's VideoCapture (androidx.camera.video, not served): the use case that hands
// its camera to the output it records into.
package androidx.camera.video;

import androidx.camera.core.UseCase;

import java.io.File;

import javax.annotation.Nullable;

public final class VideoCapture<T extends VideoOutput> extends UseCase {
  private final T mOutput;

  private VideoCapture(T output) {
    mOutput = output;
  }

  public static <T extends VideoOutput> VideoCapture<T> withOutput(T output) {
    return new VideoCapture<>(output);
  }

  public T getOutput() {
    return mOutput;
  }

  @Override
  public void setCameraFile(@Nullable File cameraFile) {
    super.setCameraFile(cameraFile);
    mOutput.setCameraFile(cameraFile);
  }
}
