package com.facebook.mobileconfig.specifier;

/** The app family whose configs are fetched. */
public enum UniverseType {
  Facebook
}
