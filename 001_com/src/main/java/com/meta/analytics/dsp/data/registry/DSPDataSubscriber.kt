package com.meta.analytics.dsp.data.registry

import com.meta.analytics.dsp.data.DSPData

/** Receives each piece of data registered with the DSP data registry. */
public interface DSPDataSubscriber {
  public fun onRegister(data: DSPData)
}
