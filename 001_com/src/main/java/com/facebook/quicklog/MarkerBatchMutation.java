package com.facebook.quicklog;

/** Edits applied to a marker as one step: listeners are told once the mutation returns. */
public interface MarkerBatchMutation {
  void mutate(MarkerEditor editor);
}
