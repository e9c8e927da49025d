package com.facebook.videolite.uploader

/**
 * Joins transcoding and upload progress into one value for the listener: each counts for half.
 * Transcoding progress is the mean over the segment types that reported; audio does not count
 * when the audio is muted.
 */
class CompositeProgressListener(
    private val listener: VideoUploadListener<*, *>,
    private val lifecycleListener: VideoUploadLifecycleListener,
    private val isMuteAudio: Boolean
) {
  private val transcodingPercents = HashMap<SegmentType, Float>()
  private var transcodingPercent = 0f
  private var uploadPercent = 0f

  @Synchronized
  fun updateTranscodingPercent(percent: Float) {
    transcodingPercent = percent
    notifyListener()
  }

  @Synchronized
  fun updateTranscodingPercent(segmentType: SegmentType, percent: Float) {
    if (isMuteAudio && segmentType == SegmentType.Audio) {
      return
    }
    transcodingPercents[segmentType] = percent
    transcodingPercent = transcodingPercents.values.average().toFloat()
    notifyListener()
  }

  @Synchronized
  fun updateUploadPercent(percent: Float) {
    uploadPercent = percent
    lifecycleListener.onUploadProgress(percent)
    notifyListener()
  }

  private fun notifyListener() {
    listener.onProgress((transcodingPercent + uploadPercent) / 2)
  }
}
