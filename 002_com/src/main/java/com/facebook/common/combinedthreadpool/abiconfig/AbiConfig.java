package com.facebook.common.combinedthreadpool.abiconfig;

/**
 * ABI config.
 */
public final class AbiConfig {

  /** Whether or not this ABI config is enabled. */
  public static final boolean ENABLED = false;

  /** Supported ABIs. */
  public static final String[] SUPPORTED_ABIS = new String[]{
      "arm64",
  };

  /** Empty ABI list. */
  public static final String[] NO_ABIS = new String[]{};

  /**
   * Holds constants only; the private constructor prevents instantiation.
   */
  private AbiConfig() {}
}
