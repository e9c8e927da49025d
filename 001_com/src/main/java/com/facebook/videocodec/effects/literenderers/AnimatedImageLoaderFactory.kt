package com.facebook.videocodec.effects.literenderers

/** Loads the images that the transcoder engine draws. */
interface AnimatedImageLoaderFactory
