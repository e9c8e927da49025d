package com.facebook.traceroute

import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

/**
 * The traceroute params. Their config is not among this app's config tables, so the specifiers
 * (UserId unit, packed type, key and slot) name config index 0xFFFF, which resolves to no config:
 * every read gives the param's default.
 */
object MC {
  object android_ti_analytics_traceroute {
    @JvmField
    val anycast_v6_ip: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(37154692630904833L)

    @JvmField
    val anycast_v4_ip: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(37154692630970370L)

    @JvmField
    val success_sampling_rate: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(36873217654325251L)

    @JvmField
    val failure_sampling_rate: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(36873217654390788L)
  }
}
