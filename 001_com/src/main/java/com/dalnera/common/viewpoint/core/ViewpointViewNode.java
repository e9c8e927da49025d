/*
 * Lets a View serve as a registry map key. Equality and hashing use the View's identity, so two
 * wrappers of the same View match, and registering one replaces the other.
 */
package com.dalnera.common.viewpoint.core;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.meta.analytics.dsp.uinode.DspViewableNode;

/** Wraps a View as a node; wrappers of the same View are equal. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public final class ViewpointViewNode implements DspViewableNode {
  private final View mView;

  private ViewpointViewNode(View view) {
    mView = view;
  }

  public static ViewpointViewNode forView(View view) {
    return new ViewpointViewNode(view);
  }

  @Override
  public View getView() {
    return mView;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    return other instanceof ViewpointViewNode && ((ViewpointViewNode) other).mView == mView;
  }

  @Override
  public int hashCode() {
    // identityHashCode agrees with the == test in equals, so a View subclass that overrides
    // hashCode has no effect here.
    return System.identityHashCode(mView);
  }
}
