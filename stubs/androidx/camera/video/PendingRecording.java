// Stand-in for CameraX's PendingRecording (androidx.camera.video, not served): a recording set up
// and not yet started.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.io.File;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class PendingRecording {
  @Nullable private final File mCameraFile;
  private final MediaStoreOutputOptions mOutputOptions;

  PendingRecording(@Nullable File cameraFile, MediaStoreOutputOptions outputOptions) {
    mCameraFile = cameraFile;
    mOutputOptions = outputOptions;
  }

  /** The stand-in camera's file carries its own sound, if any. */
  public PendingRecording withAudioEnabled() {
    return this;
  }

  public Recording start(Executor listenerExecutor, Consumer<VideoRecordEvent> listener) {
    Recording recording = new Recording(mCameraFile, mOutputOptions, listenerExecutor, listener);
    listenerExecutor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
    return recording;
  }
}
