// Stand-in for CameraX's PreviewView (androidx.camera.view, not served): the view that shows the
// camera's preview. The stand-in camera streams no frames, so it shows its background and has no
// frame to give.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

import javax.annotation.Nullable;

public class PreviewView extends FrameLayout {
  public enum ScaleType {
    FILL_START,
    FILL_CENTER,
    FILL_END,
    FIT_START,
    FIT_CENTER,
    FIT_END
  }

  private ScaleType mScaleType = ScaleType.FILL_CENTER;
  private final Preview.SurfaceProvider mSurfaceProvider = new Preview.SurfaceProvider() {};

  public PreviewView(Context context) {
    super(context);
  }

  public ScaleType getScaleType() {
    return mScaleType;
  }

  public void setScaleType(ScaleType scaleType) {
    mScaleType = scaleType;
  }

  public Preview.SurfaceProvider getSurfaceProvider() {
    return mSurfaceProvider;
  }

  /** The frame on show; none while no frame has come. */
  @Nullable
  public Bitmap getBitmap() {
    return null;
  }
}
