// Stand-in for CameraX's QualitySelector (androidx.camera.video, not served): the qualities a
// recorder may use, in order of preference; the stand-in camera records its file as it is.
package androidx.camera.video;

import java.util.List;

public final class QualitySelector {
  private QualitySelector() {}

  public static QualitySelector from(Quality quality) {
    return new QualitySelector();
  }

  public static QualitySelector fromOrderedList(List<Quality> qualities) {
    return new QualitySelector();
  }
}
