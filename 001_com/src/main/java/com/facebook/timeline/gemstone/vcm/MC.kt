/*
 * Declares typed specifiers for three sessionless MobileConfig params of the Gemstone migration
 * config. Each one wraps a generated param constant, taken from MobileConfigParams0 or
 * MobileConfigParams1, and callers hand the specifier to a config reader to get a Boolean or
 * String value.
 */
package com.facebook.timeline.gemstone.vcm

import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType
import kotlin.jvm.JvmField

/** The Gemstone VCM config; its parameters are read without a user. */
@Suppress("unused", "ClassName")
object MC {
  object fb4a_gemstone_msys_fbusersession_migration {
    @JvmField
    val enable_report_gemstone_stacktrace: MCSpecifier<Boolean, MCUnitType.Sessionless> =
        MCSpecifier(
            MobileConfigParams0
                .fb4a_gemstone_msys_fbusersession_migration_enable_report_gemstone_stacktrace)

    /**
     * This constant comes from MobileConfigParams1, unlike the other two, so it must be looked up
     * in that table.
     */
    @JvmField
    val cache_is_reporting_enabled: MCSpecifier<Boolean, MCUnitType.Sessionless> =
        MCSpecifier(
            MobileConfigParams1.fb4a_gemstone_msys_fbusersession_migration_cache_is_reporting_enabled)

    /**
     * Typed String where the other two are Boolean, so a reader must ask for a string value.
     */
    @JvmField
    val allowlisted_callsites: MCSpecifier<String, MCUnitType.Sessionless> =
        MCSpecifier(
            MobileConfigParams0.fb4a_gemstone_msys_fbusersession_migration_allowlisted_callsites)
  }
}
