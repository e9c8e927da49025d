// Stand-in for Fresco's BitmapFrameCache (com.facebook.fresco.animation.bitmap): caches the
// rendered frames of an animation. Only its type is used here.
package com.facebook.fresco.animation.bitmap;

public interface BitmapFrameCache {}
