package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

/**
 * A bridge interface to add InstrumentationHooks to MQTT.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface InstrumentationHooksBridge {
  /**
   * Called with the hooks to attach; the interface offers no result and no way to remove them.
   */
  void addInstrumentationHooks(InstrumentationHooks instrumentationHooks);
}
