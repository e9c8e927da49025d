package com.facebook.videolite.transcoder

import android.media.MediaFormat
import com.facebook.videolite.transcoder.base.MediaMetadata

/** Media format checks over extracted metadata. */
object MediaFormatUtil {
  /** HDR video is BT.2020 video. */
  @JvmStatic
  fun isHDR(metadata: MediaMetadata): Boolean = metadata.colorSpace == MediaFormat.COLOR_STANDARD_BT2020
}
