// Stand-in for Fresco's BitmapFramePreparer (not served): only named as a type here.
package com.facebook.fresco.animation.bitmap.preparation

interface BitmapFramePreparer
