package com.facebook.mobileconfig.factory

/** Reads a long param as an int; a value outside the int range gives [defaultValue]. */
object MobileConfigIntHelper {
  @JvmStatic
  fun <U : MCUnitType> getInt(
      context: MobileConfigSafeContext<U>,
      specifier: MCSpecifier<Long?, U>,
      defaultValue: Int
  ): Int {
    val value = context.getLong(specifier, defaultValue.toLong())
    return if (value in Int.MIN_VALUE..Int.MAX_VALUE) value.toInt() else defaultValue
  }
}
