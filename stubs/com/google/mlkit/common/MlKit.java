// Stand-in for ML Kit's MlKit (com.google.mlkit.common): the one-time set-up of ML Kit. The
// stand-in detectors need no components or downloaded modules, so there is nothing to set up.
package com.google.mlkit.common;

import android.content.Context;

public class MlKit {
  private MlKit() {}

  public static void initialize(Context context) {}
}
