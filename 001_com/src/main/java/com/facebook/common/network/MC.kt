/*
 * Holds handles for two configs. Each nested object exposes a numeric config id, a legacy local
 * config id, and one typed specifier for reading a Long parameter. One specifier is scoped to the
 * user, the other is sessionless.
 */
package com.facebook.common.network

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

object MC {
  object android_data_connection {
    @JvmField
    val CONFIG_ID = 488

    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.android_data_connection

    @JvmField
    val reported_rtt_of_connection_error: MCSpecifier<Long, MCUnitType.UserId> =
        MCSpecifier(MobileConfigParams2.android_data_connection_reported_rtt_of_connection_error)
  }

  object android_xconfig_sessionless {
    @JvmField
    val CONFIG_ID = 99170

    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.android_xconfig_sessionless

    /**
     * Typed as Sessionless, unlike the user-scoped specifier above, so it is read without a user
     * unit.
     */
    @JvmField
    val cached_network_expiration: MCSpecifier<Long, MCUnitType.Sessionless> =
        MCSpecifier(MobileConfigParams0.android_xconfig_sessionless_cached_network_expiration)
  }
}
