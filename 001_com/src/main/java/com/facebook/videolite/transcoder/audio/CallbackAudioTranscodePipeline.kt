package com.facebook.videolite.transcoder.audio

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

/** Whether the callback-based audio pipeline can be used on this device */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
fun isCallbackAudioPipelineAvailable(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
