/*
 * Callback receiving an origin string, frame number, width and height.
 */
package com.facebook.fresco.animation.bitmap.preparation.ondemandanimation

interface ZeroFrameDimensionsListener {
  fun onZeroFrameDimensions(origin: String, frameNumber: Int, width: Int, height: Int)
}
