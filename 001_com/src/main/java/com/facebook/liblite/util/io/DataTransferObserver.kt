package com.facebook.liblite.util.io

/**
 * Interface to observe data transfer progress.
 *
 * @see IoUtil#transferData(java.io.InputStream, java.io.OutputStream)
 * @see IoUtil#transferData(java.io.InputStream, java.io.OutputStream, DataTransferObserver)
 */
interface DataTransferObserver {

  /**
   * Called periodically during a transfer to notify about the progress.
   *
   * @param byteCountFromStart number of bytes transferred from the start
   * @param isTransferCompleted `true` if the transfer has been completed
   */
  fun notifyTransferred(byteCountFromStart: Long, isTransferCompleted: Boolean)

  /** Returns `true` if the transfer should be stopped, `false` otherwise.  */
  fun shouldStopTransfer(): Boolean
}
