package com.facebook.tigon.migration

/**
 * Whether a logger reads a feature's values from the new property groups instead of the legacy
 * summary layers. No feature has moved to the groups in this app, so the legacy layers are read.
 */
object TigonPropertyMigrationHelper {
  @JvmStatic fun isMigrationEnabled(feature: String): Boolean = false
}
