package com.facebook.videolite.uploader

/** Hears one upload: its start, progress from 0 to 1, speed, and how it ends. */
interface VideoUploadListener<R, E> {
  fun onStart()

  fun onProgress(progress: Float)

  /** Bytes per second. */
  fun onUploadSpeedUpdate(speed: Double)

  fun onSuccess(result: R)

  fun onFailure(error: E)

  fun onCancelled(error: E)
}
