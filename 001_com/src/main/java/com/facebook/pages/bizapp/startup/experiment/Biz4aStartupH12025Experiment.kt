/*
 * Declares a set of startup switches and numeric settings as an interface with no implementation
 * here. Each method carries a @MobileConfigValue annotation that names the config field it stands
 * for, so callers depend only on these getters. Most return Boolean, while the splash delay and
 * the cache expiry in days return Long.
 */
package com.facebook.pages.bizapp.startup.experiment

import com.facebook.common.coldstartexperiments.annotations.MobileConfigValue

interface Biz4aStartupH12025Experiment {

  @MobileConfigValue(field = "enable_less_aggressive_page_id_mc_fetching")
  fun enableLessAggressivePageIDMCFetching(): Boolean

  @MobileConfigValue(field = "run_presence_init_after_startup_qpl_init")
  fun runPresenceInitAfterStartupQPLInit(): Boolean

  @MobileConfigValue(field = "splash_screen_delay")
  fun getBizAppSplashScreenDelay(): Long

  @MobileConfigValue(field = "enable_presence_init_refactor")
  fun enablePresenceInitRefactor(): Boolean

  @MobileConfigValue(field = "pre_warm_tigon_liger")
  fun preWarmTigonLiger(): Boolean

  /**
   * The annotation's field string, not the method name, names the value: this getter is tied to
   * enable_lsp_pre_warming although its name says PreLoading.
   */
  @MobileConfigValue(field = "enable_lsp_pre_warming")
  fun enableLSPPreLoading(): Boolean

  @MobileConfigValue(field = "enable_lsp_pre_warming_access_blocks_main_thread")
  fun enableLSPPreloadingForPrefsBlockingMainThread(): Boolean

  @MobileConfigValue(field = "enable_lsp_pre_warming_access_during_startup")
  fun enableLSPPreloadingForPrefAccessedInStartup(): Boolean

  @MobileConfigValue(field = "lsp_use_static_instances")
  fun lspUseStaticInstances(): Boolean

  @MobileConfigValue(field = "lsp_pre_warm_cache_expiration_days")
  fun lspPreloadCacheExpiryDays(): Long

  @MobileConfigValue(field = "pre_warm_biz_scoping_disk_cache")
  fun preLoadBizScopeDiskCache(): Boolean

  @MobileConfigValue(field = "enable_2024_optimization_dependencies")
  fun enable2024OptimizationDependencies(): Boolean

  @MobileConfigValue(field = "enable_explicit_executors_init")
  fun enableExplicitExecutorsInit(): Boolean
}
