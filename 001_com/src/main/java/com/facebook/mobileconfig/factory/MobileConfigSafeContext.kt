/*
 * Each typed overload unwraps an MCSpecifier to its raw long and calls the matching raw read, so
 * the unit check happens only at compile time.
 */
package com.facebook.mobileconfig.factory

/** A context that only takes specifiers of its own unit type [U]. */
interface MobileConfigSafeContext<U : MCUnitType> : MobileConfigContext {
  /**
   * With no default given, the raw one-argument read supplies the generated one.
   */
  fun getBoolean(specifier: MCSpecifier<Boolean?, U>): Boolean = getBoolean(specifier.specifier)

  fun getBoolean(specifier: MCSpecifier<Boolean?, U>, defaultValue: Boolean): Boolean =
      getBoolean(specifier.specifier, defaultValue)

  fun getLong(specifier: MCSpecifier<Long?, U>): Long = getLong(specifier.specifier)

  /**
   * A value fetched for the specifier wins over defaultValue.
   */
  fun getLong(specifier: MCSpecifier<Long?, U>, defaultValue: Long): Long =
      getLong(specifier.specifier, defaultValue)

  fun getLongWithOptions(specifier: MCSpecifier<Long?, U>, options: MobileConfigOptions): Long =
      getLong(specifier.specifier)

  fun getString(specifier: MCSpecifier<String?, U>): String = getString(specifier.specifier)

  fun getDouble(specifier: MCSpecifier<Double?, U>): Double = getDouble(specifier.specifier)
}
