// Stand-in for Fresco's BitmapFrameCache (not served): only named as a type here.
package com.facebook.fresco.animation.bitmap

interface BitmapFrameCache
