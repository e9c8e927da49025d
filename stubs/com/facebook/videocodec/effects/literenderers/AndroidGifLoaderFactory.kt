// Stand-in for the transcoder engine's GIF loader factory (Android's animated image decoding for
// the GL renderers), which this host does not run; the stand-in resize operation draws no images.
package com.facebook.videocodec.effects.literenderers

class AndroidGifLoaderFactory : AnimatedImageLoaderFactory
