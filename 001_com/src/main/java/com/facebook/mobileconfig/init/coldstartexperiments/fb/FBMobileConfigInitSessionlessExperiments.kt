/*
 * Declares two Boolean reads marked @ThreadSafe. Each is bound by @MobileConfigValue to a field
 * name that matches a specifier in MC.mobile_config_init_sessionless.
 */
package com.facebook.mobileconfig.init.coldstartexperiments.fb

import com.facebook.common.coldstartexperiments.annotations.MobileConfigValue
import com.facebook.infer.annotation.ThreadSafe

@ThreadSafe
interface FBMobileConfigInitSessionlessExperiments {

  @MobileConfigValue(field = "mobileconfig_admin_id_exposure_tracing")
  fun mobileConfigAdminIdExposureTracing(): Boolean

  @MobileConfigValue(field = "mobileconfig_fb4a_exposure_tracing")
  fun mobileConfigFb4aExposureTracing(): Boolean
}
