package com.facebook.videolite.transcoder.resizer.proxymedia

import com.facebook.videolite.transcoder.base.TempFileProvider

/** How proxies are made: their shorter side, key-frame interval and bit rate, and where they go. */
class ProxyMediaConfiguration(
    val shorterSidePixels: Int,
    val iFrameIntervalSeconds: Int,
    val bitRate: Int,
    val tempFileProvider: TempFileProvider,
) {
  companion object {
    @JvmStatic
    fun defaultConfig(factory: DefaultProxyMediaConfigurationFactory): ProxyMediaConfiguration =
        factory.create()
  }
}
