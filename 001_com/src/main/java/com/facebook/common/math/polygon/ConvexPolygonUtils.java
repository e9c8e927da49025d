package com.facebook.common.math.polygon;

/** Geometry of convex polygons given by their vertices in order. */
public class ConvexPolygonUtils {

  private ConvexPolygonUtils() {}

  /**
   * The area centroid {x, y} of the polygon; a polygon without area (all points on a line) gives
   * the mean of its vertices.
   */
  public static double[] getCentroid(DPoint[] points) {
    double twiceArea = 0;
    double cx = 0;
    double cy = 0;
    for (int i = 0; i < points.length; i++) {
      DPoint a = points[i];
      DPoint b = points[(i + 1) % points.length];
      double cross = a.x * b.y - b.x * a.y;
      twiceArea += cross;
      cx += (a.x + b.x) * cross;
      cy += (a.y + b.y) * cross;
    }
    if (twiceArea == 0) {
      for (DPoint point : points) {
        cx += point.x / points.length;
        cy += point.y / points.length;
      }
      return new double[] {cx, cy};
    }
    return new double[] {cx / (3 * twiceArea), cy / (3 * twiceArea)};
  }
}
