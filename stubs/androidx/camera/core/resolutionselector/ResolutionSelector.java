// Stand-in for CameraX's ResolutionSelector (androidx.camera.core.resolutionselector, not served):
// how a use case picks its size; the stand-in camera has one size, the file it captures.
package androidx.camera.core.resolutionselector;

public final class ResolutionSelector {
  private ResolutionSelector() {}

  public static final class Builder {
    public Builder setResolutionStrategy(ResolutionStrategy resolutionStrategy) {
      return this;
    }

    public Builder setResolutionFilter(ResolutionFilter resolutionFilter) {
      return this;
    }

    public ResolutionSelector build() {
      return new ResolutionSelector();
    }
  }
}
