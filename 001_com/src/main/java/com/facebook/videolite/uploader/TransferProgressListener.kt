package com.facebook.videolite.uploader

/**
 * Upload progress over all segments: segments transferred before this upload count as done, each
 * other segment by its own progress.
 */
class TransferProgressListener(
    private val transferredSegmentsCount: Int,
    private val totalSegmentsCount: Int,
    private val compositeProgressListener: CompositeProgressListener
) {
  private val segmentProgress = HashMap<String, Float>()

  @Synchronized
  fun updateUploadProgress(progress: Float, segment: Segment) {
    segmentProgress[segment.key] = progress
    val done = transferredSegmentsCount + segmentProgress.values.sum()
    compositeProgressListener.updateUploadPercent(minOf(1f, done / maxOf(1, totalSegmentsCount)))
  }
}
