/*
 * Declares a cold-start experiment interface, marked thread-safe, whose one boolean method is
 * annotated with the name of a mobile config field.
 */
package com.facebook.startup.experiment

import com.facebook.common.coldstartexperiments.annotations.ColdStartExperiment
import com.facebook.common.coldstartexperiments.annotations.MobileConfigValue
import javax.annotation.concurrent.ThreadSafe

@ColdStartExperiment(mc = "fb4a_startup_h2_2024")
@ThreadSafe
interface StartupH22024Experiment {

  @MobileConfigValue(field = "record_first_gatekeeper_usage")
  fun shouldRecordFirstGatekeeperUsage(): Boolean
}
