package com.facebook.videolite.uploader

import com.facebook.fbuploader.TransferStatistic

/** One upload of one file; the upload protocol reports its transfers back to it. */
interface MediaUploadStrategy {
  fun upload()

  fun cancel()

  fun hasReusableState(): Boolean

  fun saveState()

  /** The key under which the upload's state is saved. */
  fun calculateHashForParams(): String

  fun onTransferFailure(ex: Exception)

  fun onUploadProtocolSuccess(uploadProtocolResponses: UploadProtocolResponses)

  fun onTransferStatisticUpdate(transferStatistic: TransferStatistic)

  fun onSegmentTransferProgress(progress: Float, segment: Segment)
}
