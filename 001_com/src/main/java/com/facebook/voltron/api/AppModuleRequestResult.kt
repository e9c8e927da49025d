package com.facebook.voltron.api

/** Represents the result of requesting an app module. */
class AppModuleRequestResult(
    @JvmField val wasSuccessful: Boolean,
    @JvmField val canRetry: Boolean,
    @JvmField val voltronDownloadCode: Int,
    @JvmField val splitInstallErrorCode: Int?,
    @JvmField val exception: Throwable?
) {
  /**
   * Java callers get overloads that drop the trailing defaults. This path always leaves
   * splitInstallErrorCode null.
   */
  @JvmOverloads
  constructor(
      wasSuccessful: Boolean,
      canRetry: Boolean,
      @VoltronDownloadCode voltronDownloadCode: Int = NO_DOWNLOAD_CODE,
      exception: Throwable? = null
  ) : this(wasSuccessful, canRetry, voltronDownloadCode, null, exception)

  /**
   * Negative sentinel values for voltronDownloadCode.
   */
  companion object {
    /** A download code that indicates that no download actually happened. */
    const val NO_DOWNLOAD_CODE = -1

    /**
     * A download code that indicates that the module didn't install because there was no network
     * connection.
     */
    const val NO_NETWORK_CONNECTION = -2
  }
}
