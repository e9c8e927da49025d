/*
 * Helpers for upload logging: a status of crash recovery and readable names for MediaFormat color
 * standards.
 */
package com.facebook.videolite.uploader

import android.media.MediaFormat

object VideoUploadLoggingUtil {
  enum class CrashRecoveryStatus {
    NO_RECORD,
    RECOVERY_SUCCESS,
    RECOVERY_FAILED,
  }

  /** The name of a MediaFormat color standard. */
  @JvmStatic
  fun getColorStandardName(colorStandard: Int): String =
      when (colorStandard) {
        // Four standards have names. Any other int maps to UNKNOWN.
        MediaFormat.COLOR_STANDARD_BT709 -> "BT709"
        MediaFormat.COLOR_STANDARD_BT601_PAL -> "BT601_PAL"
        MediaFormat.COLOR_STANDARD_BT601_NTSC -> "BT601_NTSC"
        MediaFormat.COLOR_STANDARD_BT2020 -> "BT2020"
        else -> "UNKNOWN"
      }
}
