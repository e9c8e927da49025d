package com.facebook.quicklog;

/** A pivot marker logged inside a host marker: listeners of either one are told. */
public class PivotData {
  public final int hostMarkerId;
  public final int pivotMarkerId;

  public PivotData(int hostMarkerId, int pivotMarkerId) {
    this.hostMarkerId = hostMarkerId;
    this.pivotMarkerId = pivotMarkerId;
  }
}
