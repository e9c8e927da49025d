package com.facebook.voltron.runtime

/** Whether the app loads app modules at all. */
object AppModuleUtil {
  /** App modules are disabled when the app is built with every module in its base APK. */
  @JvmStatic fun areAppModulesDisabled(): Boolean = !AppModuleSplitUtil.hasSplits()
}
