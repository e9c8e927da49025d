package com.facebook.mobileconfig.factory

import com.facebook.mobileconfig.MobileConfigDefaults

/**
 * Reads config params by specifier. A read returns the value fetched for the specifier, else the
 * given default; the one-argument forms use the generated default (booleans from the specifier's
 * default bit, the other types from [MobileConfigDefaults]).
 */
interface MobileConfigContext {
  fun getBoolean(specifier: Long, defaultValue: Boolean): Boolean

  fun getLong(specifier: Long, defaultValue: Long): Long

  fun getString(specifier: Long, defaultValue: String): String

  fun getDouble(specifier: Long, defaultValue: Double): Double

  fun getBoolean(specifier: Long): Boolean =
      getBoolean(specifier, MobileConfigDefaults.getBoolDefaults(specifier))

  fun getLong(specifier: Long): Long =
      getLong(specifier, MobileConfigDefaults.getLongDefaults(specifier))

  fun getString(specifier: Long): String =
      getString(specifier, MobileConfigDefaults.getStringDefaults(specifier))

  fun getDouble(specifier: Long): Double =
      getDouble(specifier, MobileConfigDefaults.getDoubleDefaults(specifier))
}
