/*
 * Holds typed handles for three configs, one nested object each, so callers read parameters
 * through named constants. Every object carries a literal CONFIG_ID and a __CONFIG__ taken from
 * MobileConfigLegacyLocalConfigIds. Its MCSpecifier fields each pair a constant from one of
 * MobileConfigParams0 to MobileConfigParams3 with a value type and a unit type. @JvmField exposes
 * each as a plain field to Java callers instead of a getter. The holder class varies per parameter
 * rather than per config, so each specifier must name the holder that declares its constant.
 */
package com.facebook.mobileconfig.init.coldstartexperiments.fb

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

import kotlin.jvm.JvmField

object MC {

  object mobile_config_init_sessionless {
    /**
     * CONFIG_ID is a literal and is not derived from __CONFIG__ on the next line. The two come
     * from different sources, so each must be edited on its own.
     */
    @JvmField val CONFIG_ID: Int = 78494
    @JvmField val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.mobile_config_init_sessionless

    /**
     * These two are the only specifiers in MC typed MCUnitType.Sessionless. Every other specifier
     * uses MCUnitType.UserId.
     */
    @JvmField
    val mobileconfig_admin_id_exposure_tracing: MCSpecifier<Boolean, MCUnitType.Sessionless> =
        MCSpecifier(
            MobileConfigParams2
                .mobile_config_init_sessionless_mobileconfig_admin_id_exposure_tracing
        )

    /**
     * Its constant comes from MobileConfigParams0 while its sibling above uses
     * MobileConfigParams2, so holders are not grouped by config.
     */
    @JvmField
    val mobileconfig_fb4a_exposure_tracing: MCSpecifier<Boolean, MCUnitType.Sessionless> =
        MCSpecifier(
            MobileConfigParams0.mobile_config_init_sessionless_mobileconfig_fb4a_exposure_tracing
        )
  }

  object mobileconfig_session {
    @JvmField val CONFIG_ID: Int = 4626
    @JvmField val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.mobileconfig_session

    /**
     * This is the only Long in this object; the other three are Boolean. The field name mirrors
     * the params constant's suffix exactly as spelled there.
     */
    @JvmField
    val consistency_logging_internval_sec: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams2.mobileconfig_session_consistency_logging_internval_sec
        )

    @JvmField
    val enable_eplite: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(MobileConfigParams3.mobileconfig_session_enable_eplite)

    @JvmField
    val enable_mobileconfig_list: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(MobileConfigParams3.mobileconfig_session_enable_mobileconfig_list)

    @JvmField
    val use_builtin_query_hash: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(MobileConfigParams3.mobileconfig_session_use_builtin_query_hash)
  }

  /**
   * Holds sixteen specifiers, five Long and eleven Boolean, all typed MCUnitType.UserId.
   */
  object mobileconfig_sessioned_startup_config {
    @JvmField val CONFIG_ID: Int = 39594
    @JvmField val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.mobileconfig_sessioned_startup_config

    @JvmField
    val advanced_consistency_logging_interval: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3
                .mobileconfig_sessioned_startup_config_advanced_consistency_logging_interval
        )

    /**
     * The android_batch_ trio of cooldown, enabled and interval is separate from the batch_ trio
     * below. Each of the six reads its own constant.
     */
    @JvmField
    val android_batch_consistency_logging_cooldown: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams1
                .mobileconfig_sessioned_startup_config_android_batch_consistency_logging_cooldown
        )

    /**
     * The enabled and interval values of the android_batch_ trio come from MobileConfigParams3,
     * and its cooldown comes from MobileConfigParams1.
     */
    @JvmField
    val android_batch_consistency_logging_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3
                .mobileconfig_sessioned_startup_config_android_batch_consistency_logging_enabled
        )

    @JvmField
    val android_batch_consistency_logging_interval: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3
                .mobileconfig_sessioned_startup_config_android_batch_consistency_logging_interval
        )

    @JvmField
    val avoid_renaming_caches_on_start: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams0.mobileconfig_sessioned_startup_config_avoid_renaming_caches_on_start
        )

    /**
     * All three batch_ specifiers read from MobileConfigParams1.
     */
    @JvmField
    val batch_consistency_logging_cooldown: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams1
                .mobileconfig_sessioned_startup_config_batch_consistency_logging_cooldown
        )

    @JvmField
    val batch_consistency_logging_enabled: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams1
                .mobileconfig_sessioned_startup_config_batch_consistency_logging_enabled
        )

    @JvmField
    val batch_consistency_logging_interval: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams1
                .mobileconfig_sessioned_startup_config_batch_consistency_logging_interval
        )

    @JvmField
    val disable_partial_load_preloadsessionparamsmap: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams1
                .mobileconfig_sessioned_startup_config_disable_partial_load_preloadsessionparamsmap
        )

    @JvmField
    val disable_rn_config_merge: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.mobileconfig_sessioned_startup_config_disable_rn_config_merge
        )

    @JvmField
    val enable_parameter_tracking: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams3.mobileconfig_sessioned_startup_config_enable_parameter_tracking
        )

    @JvmField
    val preload_params_map: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams1
                .mobileconfig_sessioned_startup_config_preload_params_map
        )

    @JvmField
    val should_expose_with_stable_spec: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams1.mobileconfig_sessioned_startup_config_should_expose_with_stable_spec
        )

    /**
     * This specifier and vaidate_params_map_merge_v2 below are independent Booleans from different
     * holders, MobileConfigParams1 and MobileConfigParams2.
     */
    @JvmField
    val use_params_map_merge_v2: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams1.mobileconfig_sessioned_startup_config_use_params_map_merge_v2
        )

    /**
     * This specifier and should_expose_with_stable_spec above are likewise separate Booleans,
     * taken from MobileConfigParams0 and MobileConfigParams1.
     */
    @JvmField
    val use_stable_specifier: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams0.mobileconfig_sessioned_startup_config_use_stable_specifier
        )

    /**
     * This is the last specifier of the object, and its name is kept exactly as the params
     * constant spells it.
     */
    @JvmField
    val vaidate_params_map_merge_v2: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(
            MobileConfigParams2
                .mobileconfig_sessioned_startup_config_vaidate_params_map_merge_v2
        )
  }
}
