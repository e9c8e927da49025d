/*
 * Groups the remote-config specifiers for navigation logging under one nested object, each field
 * pairing a parameter constant with its value type and the acting-account unit it is evaluated
 * for. The @JvmField annotations expose every member as a plain static field, so Java callers read
 * them without getters. Nothing here reads a config value; the specifiers only describe what to
 * read.
 */
package com.facebook.common.fragmentvisibility.di

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType
import kotlin.jvm.JvmField

public object MC {

  public object fb4a_navigation_logging {

    /**
     * The config carries two identifiers: a literal numeric id and one taken from the legacy local
     * config id table.
     */
    @JvmField
    public val CONFIG_ID: Int = 85047

    @JvmField
    public val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.fb4a_navigation_logging

    /**
     * This is the only String-valued specifier here; the other five are Boolean switches.
     */
    @JvmField
    public val click_point_attribution_class_name_allowlist: MCSpecifier<String,
        MCUnitType.ActingAccountId> = MCSpecifier(
            MobileConfigParams3.fb4a_navigation_logging_click_point_attribution_class_name_allowlist
        )

    @JvmField
    public val dedupe_navigation_fields: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams1.fb4a_navigation_logging_dedupe_navigation_fields
        )

    @JvmField
    public val enable_click_point_attribution: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_navigation_logging_enable_click_point_attribution
        )

    @JvmField
    public val enable_transition_timestamps: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams0.fb4a_navigation_logging_enable_transition_timestamps
        )

    @JvmField
    public val log_navigation_via_usl: MCSpecifier<Boolean, MCUnitType.ActingAccountId> =
        MCSpecifier(
            MobileConfigParams2.fb4a_navigation_logging_log_navigation_via_usl
        )

    @JvmField
    public val should_log_background_app_state_immediately: MCSpecifier<Boolean,
        MCUnitType.ActingAccountId> =
        MCSpecifier(
    MobileConfigParams3.fb4a_navigation_logging_should_log_background_app_state_immediately
)
  }
}
