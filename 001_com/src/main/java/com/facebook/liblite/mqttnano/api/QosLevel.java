package com.facebook.liblite.mqttnano.api;

/**
 * QoS level for the MQTT PUBACK (deliver acknowledgement) functionality. QoS level is defined by
 * the MQTT spec.
 */
public @interface QosLevel {
  /**
   * A negative sentinel outside the spec's range of 0 to 2.
   */
  int NOT_SPECIFIED = -1;
  int FIRE_AND_FORGET = 0;
  int ACKNOWLEDGED_DELIVERY = 1;
  int ASSURED_DELIVERY = 2;
}
