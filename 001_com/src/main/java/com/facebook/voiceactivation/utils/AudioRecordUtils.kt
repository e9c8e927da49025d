package com.facebook.voiceactivation.utils

import android.media.AudioFormat

/**
 * Utils class to possibly provide additional utility methods
 * dealing with objects from Landroid/media/AudioRecord section.
 */
object AudioRecordUtils {
    /**
     * Any count other than 1, including 0 or more than 2, maps to stereo.
     */
    @JvmStatic
    fun channelCountToConfiguration(channels: Int) =
        if (channels == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
}
