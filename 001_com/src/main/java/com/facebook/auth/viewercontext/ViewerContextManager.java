package com.facebook.auth.viewercontext;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** Gives the viewer context that the app acts for now, or null when no one is logged in. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public interface ViewerContextManager {
  @Nullable
  ViewerContext getViewerContext();
}
