// Stand-in for CameraX's ResolutionStrategy (androidx.camera.core.resolutionselector, not
// served): the size a use case prefers and where it falls back to.
package androidx.camera.core.resolutionselector;

import android.util.Size;

import javax.annotation.Nullable;

public final class ResolutionStrategy {
  public static final int FALLBACK_RULE_NONE = 0;
  public static final int FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER = 1;

  /** The largest size there is. */
  public static final ResolutionStrategy HIGHEST_AVAILABLE_STRATEGY =
      new ResolutionStrategy(null, FALLBACK_RULE_NONE);

  public ResolutionStrategy(@Nullable Size boundSize, int fallbackRule) {}
}
