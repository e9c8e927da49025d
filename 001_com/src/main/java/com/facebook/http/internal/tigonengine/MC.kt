package com.facebook.http.internal.tigonengine

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

/**
 * The params that the Tigon request builder reads. Params that the generated tables name only by
 * slot have their specifier packed here from unit (UserId), type, config index, key and slot.
 */
object MC {
  object fb4a_mnsvc_cleanup {
    @JvmField val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.fb4a_mnsvc_cleanup

    @JvmField
    val remove_preprocessor: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(MobileConfigParams1.fb4a_mnsvc_cleanup_remove_preprocessor)
  }

  object android_fb4a_csti {
    @JvmField val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.android_fb4a_csti

    /** Boolean slot 152 of config 10. */
    @JvmField
    val send_traffic_gk_qe_in_header: MCSpecifier<Boolean, MCUnitType.UserId> =
        MCSpecifier(36310314945347736L)

    @JvmField
    val client_gk_qe_header: MCSpecifier<String, MCUnitType.UserId> =
        MCSpecifier(MobileConfigParams1.android_fb4a_csti_client_gk_qe_header)
  }

  object fb_android_traffic_tasos_header_injector {
    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.fb_android_traffic_tasos_header_injector

    /** String slot 130 of config 99. */
    @JvmField
    val prod_throttling_detector_config: MCSpecifier<String, MCUnitType.UserId> =
        MCSpecifier(36873647151579266L)

    /** String slot 129 of config 99. */
    @JvmField
    val throttling_detector_config_header_value: MCSpecifier<String, MCUnitType.UserId> =
        MCSpecifier(36873647151513729L)
  }
}
