/*
 * Groups a second set of startup switches, every one a Boolean getter, in the same pattern: each
 * method names its config field through @MobileConfigValue, and no implementation is declared
 * here.
 */
package com.facebook.pages.bizapp.startup.experiment

import com.facebook.common.coldstartexperiments.annotations.MobileConfigValue

interface Biz4aStartupH22024Experiment {

  @MobileConfigValue(field = "enable_bloks_dependency_fix")
  fun enableBloksDependencyFix(): Boolean

  @MobileConfigValue(field = "enable_early_cold_start_tracing")
  fun enableEarlyColdStartTracing(): Boolean

  @MobileConfigValue(field = "parallelize_java_lacrima_early")
  fun parallelizeJavaLacrimaEarly(): Boolean

  @MobileConfigValue(field = "delay_native_lacrima_later")
  fun delayNativeLacrimaLater(): Boolean

  @MobileConfigValue(field = "enable_app_init_thread_tracing")
  fun enableAppInitThreadTracing(): Boolean

  @MobileConfigValue(field = "optimize_early_init")
  fun optimizeEarlyInit(): Boolean

  @MobileConfigValue(field = "parallelize_early_inits")
  fun parallelizeEarlyInits(): Boolean

  @MobileConfigValue(field = "parallelize_later_inits")
  fun parallelizeLaterInits(): Boolean

  @MobileConfigValue(field = "parallelize_foreground_listener_init")
  fun parallelizeForegroundListenerInit(): Boolean

  @MobileConfigValue(field = "make_verifier_wait_on_glog")
  fun makeVerifierWaitOnGlog(): Boolean

  @MobileConfigValue(field = "h2_2024_optimizations_hbt_dummy_logging_check")
  fun h22024OptimizationsHBTDummyLoggingCheck(): Boolean

  /**
   * The field is spelled enabled_explicit_load_cold_start_lib, with "enabled", while the method
   * begins with "enable", so a search for one name will not find the other.
   */
  @MobileConfigValue(field = "enabled_explicit_load_cold_start_lib")
  fun enableExplicitLoadLibColdStart(): Boolean
}
