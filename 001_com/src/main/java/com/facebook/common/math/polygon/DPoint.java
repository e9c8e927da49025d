package com.facebook.common.math.polygon;

/** A point with double coordinates. */
public class DPoint {
  public final double x;
  public final double y;

  public DPoint(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
