// Stand-in for CameraX's ResolutionFilter (androidx.camera.core.resolutionselector, not served):
// keeps the supported sizes that a use case may take.
package androidx.camera.core.resolutionselector;

import android.util.Size;

import java.util.List;

public interface ResolutionFilter {
  List<Size> filter(List<Size> supportedSizes, int rotationDegrees);
}
