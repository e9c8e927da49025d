/*
 * Operations a client calls to publish payloads and to change subscriptions by integer topic id,
 * each returning an int.
 */
package com.facebook.liblite.mqttnano.api;

import com.facebook.common.collectlite.ManagedIntArray;
import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface PubSubManager {
  int publish(int topic, @QosLevel int publishAckLevel, OutputPayload payload);

  int publish(int topic, OutputPayload payload);

  int resubscribe(ManagedIntArray topicUidsWithNewQos);

  int unsubscribe(ManagedIntArray topicUids);
}
