// Stand-in for CameraX's OutputResults (androidx.camera.video, not served): where a recording was
// saved.
package androidx.camera.video;

import android.net.Uri;

public final class OutputResults {
  private final Uri mOutputUri;

  OutputResults(Uri outputUri) {
    mOutputUri = outputUri;
  }

  public Uri getOutputUri() {
    return mOutputUri;
  }
}
