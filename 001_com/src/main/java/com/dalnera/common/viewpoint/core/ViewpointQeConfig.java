package com.dalnera.common.viewpoint.core;

/** Experiment settings of Viewpoint. */
public class ViewpointQeConfig {
  /** Lets several users register the same view on one manager, each under its own unique key. */
  public boolean enableMultipleUsersPerManager;
}
