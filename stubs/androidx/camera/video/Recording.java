// Stand-in for CameraX's Recording (androidx.camera.video, not served): a running recording. Its
// stop saves what the camera recorded, a copy of the camera's file, as a new MediaStore row and
// reports the row's URI, or the error, in a Finalize event.
package androidx.camera.video;

import android.net.Uri;
import android.os.SystemClock;

import androidx.core.util.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class Recording {
  @Nullable private final File mCameraFile;
  private final MediaStoreOutputOptions mOutputOptions;
  private final Executor mListenerExecutor;
  private final Consumer<VideoRecordEvent> mListener;
  private final long mStartNanos = SystemClock.elapsedRealtimeNanos();
  private boolean mStopped;

  Recording(
      @Nullable File cameraFile,
      MediaStoreOutputOptions outputOptions,
      Executor listenerExecutor,
      Consumer<VideoRecordEvent> listener) {
    mCameraFile = cameraFile;
    mOutputOptions = outputOptions;
    mListenerExecutor = listenerExecutor;
    mListener = listener;
  }

  public synchronized void stop() {
    if (mStopped) {
      return;
    }
    mStopped = true;
    if (mCameraFile == null) {
      finish(Uri.EMPTY, VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE);
      return;
    }
    Uri uri = mOutputOptions.mContentResolver.insert(mOutputOptions.mCollectionUri, mOutputOptions.mContentValues);
    try (OutputStream output = uri == null ? null : mOutputOptions.mContentResolver.openOutputStream(uri)) {
      if (output == null) {
        throw new IOException("Cannot open a MediaStore row");
      }
      // This stub saves the recording by copying the camera file at stop, while CameraX writes the
      // output as it records.
      Files.copy(mCameraFile.toPath(), output);
    } catch (IOException e) {
      finish(uri == null ? Uri.EMPTY : uri, VideoRecordEvent.Finalize.ERROR_UNKNOWN);
      return;
    }
    RecordingStats stats =
        new RecordingStats(SystemClock.elapsedRealtimeNanos() - mStartNanos, mCameraFile.length());
    // This stub sends a single Status event, at stop; CameraX sends them while recording.
    mListenerExecutor.execute(() -> mListener.accept(new VideoRecordEvent.Status(stats)));
    finish(uri, VideoRecordEvent.Finalize.ERROR_NONE);
  }

  private void finish(Uri uri, int error) {
    mListenerExecutor.execute(() -> mListener.accept(new VideoRecordEvent.Finalize(uri, error)));
  }
}
