package com.facebook.common.coldstartexperiments.loader;

import com.facebook.startup.experiment.startup2026h1.StartupH12026Experiment;

/**
 * The cold-start experiment values that the program reads. Each field starts at the value used
 * when its mobile config context is missing.
 */
public class FbColdStartExperimentsValues implements StartupH12026Experiment {
  public boolean mRemoveColdStartAnalyticsLockContention = false;

  @Override
  public boolean removeColdStartAnalyticsLockContention() {
    return mRemoveColdStartAnalyticsLockContention;
  }
}
