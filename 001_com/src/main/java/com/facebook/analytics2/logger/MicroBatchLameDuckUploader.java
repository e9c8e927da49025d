package com.facebook.analytics2.logger;

import com.facebook.infer.annotation.Nullsafe;

/**
 * LOCAL mode has the nullness checker treat this class's code as checked, so the configs are
 * expected non-null.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MicroBatchLameDuckUploader {

  /** The batch configuration for the primary uploader */
  MicroBatchLameDuckConfig primaryConfig;

  /** The batch configuration for the secondary uploader */
  MicroBatchLameDuckConfig secondaryConfig;

  private boolean released = false;

  /**
   * Both configs are stored exactly as passed, with no checks; argument order alone decides which
   * one is primary.
   */
  MicroBatchLameDuckUploader(
      MicroBatchLameDuckConfig primaryConfig, MicroBatchLameDuckConfig secondaryConfig) {
    this.primaryConfig = primaryConfig;
    this.secondaryConfig = secondaryConfig;
  }

  /**
   * A helper class that encapsulates the configuration for the upload job as well as the batch size
   * configuration specifically for the Micro-Batching and Lame Duck Mode features.
   */
  static class MicroBatchLameDuckConfig {
    private UploadJobConfig uploadJobConfig;
    private int batchSize;

    /**
     * Batch size comes before the job config here and is kept without any range check.
     */
    MicroBatchLameDuckConfig(int batchSize, UploadJobConfig uploadJobConfig) {
      this.uploadJobConfig = uploadJobConfig;
      this.batchSize = batchSize;
    }
  }
}
