/*
 * Holds one package-visible static int array, declared with no elements.
 */
package com.facebook.buck.android.drawables;

final class CustomDrawablesAux {
  /**
   * Zero-length, so any loop over it runs no iterations.
   */
  static final int[] customDrawables = {

  };
}
