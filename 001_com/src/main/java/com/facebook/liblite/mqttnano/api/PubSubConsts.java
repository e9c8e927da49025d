/*
 * Holds a shared empty topic array for callers that supply no topics.
 */
package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface PubSubConsts {
  int[] NO_TOPICS = new int[0];
}
