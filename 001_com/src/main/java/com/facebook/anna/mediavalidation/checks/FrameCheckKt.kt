@file:JvmName("FrameCheckKt")

package com.facebook.anna.mediavalidation.checks

/** Default sample rates for checks. */
const val DEFAULT_DENSE_FPS = 2f
/**
 * 0.5 fps samples one frame every 2 seconds. The dense 2 fps rate samples every 500 ms.
 */
const val DEFAULT_SPARSE_FPS = 0.5f
