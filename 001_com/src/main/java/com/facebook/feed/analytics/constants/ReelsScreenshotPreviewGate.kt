package com.facebook.feed.analytics.constants

/**
 * Returns true when [entryPoint] is the Reels screenshot sharesheet entry point.
 */
fun shouldWrapWithReelsScreenshotPreview(entryPoint: String?): Boolean =
    entryPoint == "reels_screenshot_sharesheet"
