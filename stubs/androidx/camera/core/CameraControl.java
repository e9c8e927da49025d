// Stand-in for CameraX's CameraControl (androidx.camera.core, not served): the bound camera's
// settings, here its torch.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
  ListenableFuture<Void> enableTorch(boolean torch);
}
