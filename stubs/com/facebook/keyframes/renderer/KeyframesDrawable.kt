// Stand-in for the Keyframes library's animation drawable: it draws nothing (this host has no
// Keyframes renderer) and keeps the playback state that its controls set.
package com.facebook.keyframes.renderer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.facebook.keyframes.decoder.multiformat.MultiFormatDecoder

class KeyframesDrawable(val document: MultiFormatDecoder.Document) : Drawable() {
  var isPlaying = false
    private set
  /** Plays left to run; -1 repeats forever. */
  var repeatCount = 0
    private set
  var progress = 0f
    private set

  fun play() {
    isPlaying = true
  }

  fun pause() {
    isPlaying = false
  }

  fun repeatCount(count: Int) {
    repeatCount = count
  }

  fun repeatForever() {
    repeatCount = -1
  }

  fun seekToProgress(progress: Float) {
    this.progress = progress.coerceIn(0f, 1f)
  }

  override fun draw(canvas: Canvas) {}

  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {}

  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
