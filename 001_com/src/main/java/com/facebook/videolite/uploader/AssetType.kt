/*
 * Three kinds of asset: video, image and audio.
 */
package com.facebook.videolite.uploader

enum class AssetType {
  VIDEO,
  IMAGE,
  AUDIO,
}
