/*
 * App job that, on the application_init trigger, fetches the application-scoped FbNetworkManager
 * through getEager and calls register on it.
 */
package com.facebook.common.network

import android.app.Application

import com.facebook.common.appjobs.AppJob
import com.facebook.common.appjobs.utils.AppJobGatingUtil
import com.facebook.config.application.Product
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`

@ScopedOn(Application::class)
@AppJob
class NetworkManagerInit @Inject constructor() {
  @AppJob
  companion object {
    /**
     * Gates the job: it is enabled for every product except OCULUS_TWILIGHT.
     */
    @JvmStatic
    fun isEnabled(appJobGatingUtil: AppJobGatingUtil): Boolean {
      return appJobGatingUtil.getCurrentProduct() != Product.OCULUS_TWILIGHT
    }
  }

  @AppJob.OnTrigger(triggers = ["application_init"])
  fun init() {
    (ApplicationScope.getEager(`UL$id`._UL__ULSEP_com_facebook_common_network_FbNetworkManager_ULSEP_BINDING_ID)
        as FbNetworkManager).register()
  }
}
