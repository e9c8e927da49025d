// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle, not served): binds use
// cases to the process's one camera. The camera is a device this host lacks: its sensor is a file
// that setCameraFile names (a test gives one); what it captures or records is a copy of that file.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class ProcessCameraProvider {
  private static final ProcessCameraProvider sInstance = new ProcessCameraProvider();
  @Nullable private static volatile File sCameraFile;

  private final List<UseCase> mBound = new ArrayList<>();

  private ProcessCameraProvider() {}

  /** The camera's sensor: the file that pictures and recordings copy; null for no camera. */
  public static void setCameraFile(@Nullable File cameraFile) {
    sCameraFile = cameraFile;
  }

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    return Futures.immediateFuture(sInstance);
  }

  public synchronized Camera bindToLifecycle(
      LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
    for (UseCase useCase : useCases) {
      useCase.setCameraFile(sCameraFile);
      mBound.add(useCase);
    }
    // The stand-in camera has no torch to light.
    return () -> torch -> Futures.immediateFuture(null);
  }

  public synchronized void unbindAll() {
    for (UseCase useCase : mBound) {
      useCase.setCameraFile(null);
    }
    mBound.clear();
  }
}
