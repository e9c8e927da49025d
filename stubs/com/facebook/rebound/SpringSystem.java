// Stand-in for Rebound's SpringSystem (com.facebook.rebound): the spring animation library is not
// served; only what the project calls is here: a system created on a Choreographer.
package com.facebook.rebound;

import android.view.Choreographer;

public class SpringSystem {
  private final Choreographer mChoreographer;

  private SpringSystem(Choreographer choreographer) {
    mChoreographer = choreographer;
  }

  /** A spring system whose frames come from the given choreographer. */
  public static SpringSystem create(Choreographer choreographer) {
    return new SpringSystem(choreographer);
  }

  public Choreographer getChoreographer() {
    return mChoreographer;
  }
}
