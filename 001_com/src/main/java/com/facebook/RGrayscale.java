package com.facebook;

import com.facebook.buck.android.drawables.GrayscaleDrawablesAux;

/** The table of grayscale drawables that R.grayscale_images hands on: the buck drawables table. */
final class RGrayscale {
  static final int[] grayscale_images = GrayscaleDrawablesAux.grayscaleDrawables;
}
