// Stand-in for CameraX's Quality (androidx.camera.video, not served): a recording's resolution.
package androidx.camera.video;

public final class Quality {
  public static final Quality SD = new Quality();
  public static final Quality HD = new Quality();
  public static final Quality FHD = new Quality();
  public static final Quality UHD = new Quality();

  private Quality() {}
}
