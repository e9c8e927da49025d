/*
 * Reads two exposure tracing flags from the eagerly loaded sessionless unit, fetching each value
 * again on every call with no caching here.
 */
package com.facebook.mobileconfig.init.coldstartexperiments.fb

import com.facebook.mobileconfig.factory.module.FbMetaConfig

/** Reads each experiment value from its field of MC.mobile_config_init_sessionless. */
class FBMobileConfigInitExperimentsImpl : FBMobileConfigInitSessionlessExperiments {

  override fun mobileConfigAdminIdExposureTracing(): Boolean =
      FbMetaConfig.sessionlessEager()
          .getBoolean(MC.mobile_config_init_sessionless.mobileconfig_admin_id_exposure_tracing)

  override fun mobileConfigFb4aExposureTracing(): Boolean =
      FbMetaConfig.sessionlessEager()
          .getBoolean(MC.mobile_config_init_sessionless.mobileconfig_fb4a_exposure_tracing)
}
