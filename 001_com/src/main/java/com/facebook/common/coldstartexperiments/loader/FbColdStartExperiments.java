package com.facebook.common.coldstartexperiments.loader;

import android.content.Context;

/** The cold-start experiments, read once per process. */
public class FbColdStartExperiments {
  private static final FbColdStartExperimentsValues sValues = new FbColdStartExperimentsValues();

  private FbColdStartExperiments() {}

  /**
   * One object that answers every cold-start experiment interface: cast it to the one needed. With
   * no experiment values stored it gives each value's default.
   */
  public static Object getExperiment(Context context) {
    return sValues;
  }
}
