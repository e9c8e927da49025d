package com.facebook.cvat.ctsmartcreation.sdk

/**
 * Integration locations that can invoke the SDK. Appending new entries at the end leaves the
 * ordinal of every existing entry unchanged.
 */
enum class SDKIntegrationPoints {
  NOT_SET, // Required place holder for non use
  EDITS_POST_CAPTURE, // Editor invoked to edit clip after POST capture
  EDITS_NOISE_REDUCTION, // Editor for NoiseReduction
  FB_REELS, // FB reels import location
  FB_FEED, // FB feed import location
  InspirationVideo, // Editor for Inspiration common location
  InspirationStories, // Editor for Inspiration Stories location
  FB_SMART_THUMBNAIL, // FB Smart thumbnail location
  IG_REELS, // IG reels
  CLIPS_CAPTIONS, // Clips captioning location
  JUMPCUT, // Jumpcut editor
  VIPRE_SHOWCASE_APP, // Vipre Showcase app
  UAMOS, // Universal Cutter location
  TIXU_CREATION_IG, // TIXU Creation id for IG app
  TIXU_CREATION_THREADS, // TIXU Creation id for Threads app
  STORIES_CAPTIONS, // Auto captions for stories.
}
