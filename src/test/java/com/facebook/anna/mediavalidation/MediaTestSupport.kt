package com.facebook.anna.mediavalidation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import com.facebook.anna.mediavalidation.manager.MobileClipInterpreterCache
import java.io.File
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * Media for the validation tests: pictures drawn on a canvas, saved as PNG files or served as the
 * frames of a video, and an interpreter handle whose embedding is the tensor's per-channel means.
 */
internal object MediaTestSupport {
  val channelMeans =
      object : MobileClipInterpreterCache.InterpreterHandle {
        override fun run(inputTensor: FloatArray): FloatArray {
          val plane = inputTensor.size / 3
          return FloatArray(3) { c -> (0 until plane).sumOf { inputTensor[c * plane + it].toDouble() }.toFloat() / plane }
        }

        override fun close() {}
      }

  fun picture(width: Int, height: Int, background: Int = Color.WHITE, draw: Canvas.() -> Unit = {}): Bitmap =
      Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
        Canvas(it).apply {
          drawColor(background)
          draw()
        }
      }

  fun pngUri(context: Context, bitmap: Bitmap): Uri {
    val file = File.createTempFile("picture", ".png", context.cacheDir)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
  }

  /** A video whose frame at each given millisecond is the given picture. */
  fun videoUri(context: Context, name: String, frames: Map<Long, Bitmap>): Uri {
    val uri = Uri.parse("content://media.test/$name")
    val source = DataSource.toDataSource(context, uri)
    frames.forEach { (ms, frame) -> ShadowMediaMetadataRetriever.addFrame(source, ms * 1000, frame) }
    return uri
  }
}
