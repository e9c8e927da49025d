// Stand-in for Fresco's BitmapFramePreparer (com.facebook.fresco.animation.bitmap.preparation):
// renders animation frames ahead of time. Only its type is used here.
package com.facebook.fresco.animation.bitmap.preparation;

public interface BitmapFramePreparer {}
