/*
 * Holds one storage config constant, built from a fixed numeric identifier.
 */
package com.facebook.pushlite.hpke;

import com.facebook.storage.config.typed.ApplicationTypeConfig;

final class SC {

  public static final ApplicationTypeConfig pushinfra_hpke_storage =
      new ApplicationTypeConfig(269765033);
}
