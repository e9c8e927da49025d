package com.facebook.startup.experiment.startup2026h1

import com.facebook.common.coldstartexperiments.annotations.MobileConfigValue
import javax.annotation.concurrent.ThreadSafe

/** The startup experiments of 2026 H1 that are read at cold start. */
@ThreadSafe
interface StartupH12026Experiment {

  @MobileConfigValue(field = "remove_cold_start_analytics_lock_contention")
  fun removeColdStartAnalyticsLockContention(): Boolean
}
