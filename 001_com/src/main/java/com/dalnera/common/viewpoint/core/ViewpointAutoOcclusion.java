package com.dalnera.common.viewpoint.core;

import android.view.View;

/** Tells whether a view is hidden under an overlay; occluded views are not reported as visible. */
public interface ViewpointAutoOcclusion {
  boolean isOccluded(View view);
}
