package com.facebook.mobileconfig.factory

/** A context that takes raw specifiers of any unit type. */
interface MobileConfigUnsafeContext : MobileConfigContext {
  fun getStringWithOptions(specifier: Long, options: MobileConfigOptions): String =
      getString(specifier)
}
